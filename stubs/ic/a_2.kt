// Stands for kotlin.jvm.functions.Function0 (R8-minified name ic.a_2), used raw by the callers.
package ic

typealias a_2 = () -> Any?
