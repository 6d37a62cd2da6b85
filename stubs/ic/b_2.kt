// Stands for kotlin.jvm.functions.Function1 (R8-minified name ic.b_2), used raw by the callers.
package ic

typealias b_2 = (Any?) -> Any?
