// Stands for Koin's indexKey() (org.koin.core.definition), the key a module maps a type under.
package definitionindex

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object DefinitionIndex {
    fun mapping(type: KClass<*>, qualifier: Qualifier?, scope: Qualifier) = indexKey(type, qualifier, scope)
}
