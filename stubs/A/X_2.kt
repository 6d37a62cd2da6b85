// Stands for an R8 outline (R8-minified name A.X_2): c() is one step of a data-class hashCode,
// (acc + value.hashCode()) * factor.
package A

object X_2 {
    @JvmStatic fun c(acc: Int, factor: Int, value: Any?): Int = (acc + value.hashCode()) * factor
}
