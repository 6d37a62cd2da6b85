// Stands for kotlinx.serialization's SerializersModule; DEFAULT is the empty one.
package app.serial

import kotlinx.serialization.modules.EmptySerializersModule

object SerializerModule {
    val DEFAULT = EmptySerializersModule()
}
