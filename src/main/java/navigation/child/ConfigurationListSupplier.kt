package navigation.child

import app.reflect.ReflectType
import app.reflect.type

/**
 * Non-zero variants throw on an empty list or a non-ReflectType first entry.
 */
class ConfigurationListSupplier(
    private val variant: Int,
    private val items: List<*>,
) : () -> Any? {
    // Variant 0 supplies the whole list, the others the type of its first entry.
    override fun invoke(): Any? = when (variant) {
        0 -> items
        else -> (items[0] as ReflectType).type
    }
}
