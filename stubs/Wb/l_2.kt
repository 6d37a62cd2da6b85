// Stands for kotlin.collections.ArraysKt as R8 merged it (R8-minified name Wb.l_2): k0 is
// toMutableList, L asList, j0 toList.
package Wb

object l_2 {
    @JvmStatic fun <T> k0(items: Array<out T>): MutableList<T> = items.toMutableList()

    @JvmStatic fun <T> L(items: Array<out T>): List<T> = items.asList()

    @JvmStatic fun <T> j0(items: Array<out T>): List<T> = items.toList()
}
