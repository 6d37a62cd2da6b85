// Stands for Kotlin's Function1 in the untyped form R8 leaves it ((Any?) -> Any?).
package callbacks

typealias Callback2 = (Any?) -> Any?
