// Stands for kotlin.jvm.functions.Function2 (ic.d_2 under the name the reconstruction gave it).
package ic

typealias BiFactory = (Any?, Any?) -> Any?
