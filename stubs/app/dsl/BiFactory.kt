// Stands for Kotlin's Function2 in the untyped form R8 leaves it; as a Koin definition it takes the
// Scope and the ParametersHolder.
package app.dsl

typealias BiFactory = (Any?, Any?) -> Any?
