// Stands for an R8 outline placed in the Compose runtime's package (R8-minified name Q.n_2): j() is
// string concatenation a + b.
package Q

object n_2 {
    @JvmStatic fun j(a: String, b: String): String = a + b
}
