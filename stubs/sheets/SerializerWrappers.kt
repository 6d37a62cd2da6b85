// Stands for kotlinx.serialization's KSerializer.nullable.
package sheets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Casts any serializer to KSerializer<Any> and returns its nullable form through the library's
 * nullable extension.
 */
object SerializerWrappers {
    @Suppress("UNCHECKED_CAST")
    fun wrap(serializer: KSerializer<*>) = (serializer as KSerializer<Any>).nullable
}
