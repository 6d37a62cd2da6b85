package holders

/** A plugin configuration that hands the plugin's config to [value] (kind 4: the client configurer). */
class ValueHolder(val kind: Int, val value: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(config: Any?): Any? = (value as (Any?) -> Any?)(config)
}
