// Stands for kotlinx.serialization's KSerializer.
package app.serial

typealias SerializerEntry = kotlinx.serialization.KSerializer<*>
