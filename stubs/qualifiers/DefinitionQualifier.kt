// Stands for Koin's StringQualifier (named("…")).
package qualifiers

typealias DefinitionQualifier = org.koin.core.qualifier.StringQualifier
