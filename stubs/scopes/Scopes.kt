// Stands for Koin's ScopeRegistry companion; rootQualifier is its rootScopeQualifier ("_root_",
// internal to Koin).
package scopes

import org.koin.core.qualifier.StringQualifier

object Scopes {
    val rootQualifier = StringQualifier("_root_")
}
