// Stands for an R8-merged static holder the reconstruction named app.util2.ComposeUtils. Library
// members: findSerializer() is kotlinx.serialization's KClass.serializerOrNull(). The composables
// merged into it are not here.
package app.util2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

object ComposeUtils {
    @OptIn(InternalSerializationApi::class)
    fun findSerializer(type: KClass<*>) = type.serializerOrNull()
}
