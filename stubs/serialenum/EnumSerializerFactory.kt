// Stands for kotlinx.serialization's KClass.isInterface() (internal), the check that gives a type
// without a serializer a PolymorphicSerializer.
package serialenum

import kotlin.reflect.KClass

object EnumSerializerFactory {
    fun isEnumType(type: KClass<*>) = type.java.isInterface
}
