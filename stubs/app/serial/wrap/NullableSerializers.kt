// Stands for kotlinx.serialization's KSerializer.nullable.
package app.serial.wrap

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object NullableSerializers {
    @Suppress("UNCHECKED_CAST")
    fun wrapNullable(serializer: KSerializer<*>) = (serializer as KSerializer<Any>).nullable
}
