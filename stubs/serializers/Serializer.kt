// Stands for kotlinx.serialization's KSerializer.
package serializers

typealias Serializer = kotlinx.serialization.KSerializer<*>
