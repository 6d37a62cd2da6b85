// Stands for Koin's StringQualifier (named("…")).
package app.dsl

typealias StringQualifier = org.koin.core.qualifier.StringQualifier
