// Stands for kotlin.collections.CollectionsKt as R8 merged it (R8-minified name Wb.m_2): N0 is
// toMutableList, v0 firstOrNull, q0 dropLast (count first), M0 toList.
package Wb

object m_2 {
    @JvmStatic fun <T> N0(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic fun <T> v0(items: List<T>): T? = items.firstOrNull()

    @JvmStatic fun <T> q0(count: Int, items: List<T>): List<T> = items.dropLast(count)

    @JvmStatic fun <T> M0(items: Iterable<T>): List<T> = items.toList()
}
