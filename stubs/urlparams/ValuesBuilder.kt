// Stands for Ktor's StringValuesBuilder as its URL-encoding wrapper (EncodedParametersBuilder) sees it.
package urlparams

interface ValuesBuilder {
    fun isCaseInsensitive(): Boolean
    fun entries(): Set<Map.Entry<String, List<String>>>
    fun getAll(name: String): List<String>?
    fun clear()
    fun contains(name: String): Boolean
    fun appendAll(name: String, values: Iterable<String>)
    fun append(name: String, value: String)
    fun isEmpty(): Boolean
    fun names(): Set<String>
}
