// Stands for Koin's TypeQualifier (named<T>()), the qualifier Koin's worker {} gives a worker.
package qualifiers

typealias ScopeQualifier = org.koin.core.qualifier.TypeQualifier
