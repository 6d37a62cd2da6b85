// Stands for Kotlin's List.firstOrNull(), first() and drop().
package app.collections

object ListOps {
    fun elementOrNull(list: List<*>) = list.firstOrNull()

    fun element(list: List<*>) = list.first()

    @Suppress("UNCHECKED_CAST")
    fun <T> rest(count: Int, list: List<*>) = list.drop(count) as List<T>
}
