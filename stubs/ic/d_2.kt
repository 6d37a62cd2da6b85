// Stands for kotlin.jvm.functions.Function2 (R8-minified name ic.d_2), used raw by the callers.
package ic

typealias d_2 = (Any?, Any?) -> Any?
