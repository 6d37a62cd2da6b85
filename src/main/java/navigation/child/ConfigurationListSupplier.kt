package navigation.child

import kotlin.reflect.KType


/**
 * Non-zero variants throw on an empty list or a non-KType first entry.
 */
class ConfigurationListSupplier(
    private val variant: Int,
    private val items: List<*>,
) : () -> Any? {
    // Variant 0 supplies the whole list, the others the type of its first entry.
    override fun invoke(): Any? = when (variant) {
        0 -> items
        else -> (items[0] as KType).classifier
    }
}
