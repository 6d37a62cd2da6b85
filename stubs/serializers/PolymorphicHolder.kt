// Stands for kotlinx.serialization's PolymorphicSerializer.
package serializers

import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass

typealias PolymorphicHolder = PolymorphicSerializer<*>

@Suppress("UNCHECKED_CAST")
fun PolymorphicHolder(baseClass: KClass<*>) = PolymorphicSerializer(baseClass as KClass<Any>)
