// Stands for kotlinx.serialization's internal serializersForParameters() and
// parametrizedSerializerOrNull(), which its parametrized serializer caches call.
package app.serial.lookup

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

@Suppress("UNCHECKED_CAST")
object SerializerLookup {
    /**
     * The cast is unchecked, so a list element that is not a KType fails only when the library
     * reads it.
     */
    fun typeArgumentSerializers(module: SerializersModule, types: List<*>, failOnMissing: Boolean) =
        module.serializersForParameters(types as List<KType>, failOnMissing)

    fun createSerializer(type: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> Any?) =
        (type as KClass<Any>).parametrizedSerializerOrNull(serializers) { elementClassifier() as KClassifier? }
}
