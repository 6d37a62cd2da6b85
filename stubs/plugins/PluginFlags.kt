// Stands for an empty plugin configuration ({}), as R8 keeps it in one instance.
package plugins

object PluginFlags : (Any?) -> Any? {
    override fun invoke(config: Any?) = Unit
}
