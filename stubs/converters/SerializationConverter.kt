// Stands for Ktor's KotlinxSerializationConverter (kotlinx.serialization as a content converter).
package converters

typealias SerializationConverter = io.ktor.serialization.kotlinx.KotlinxSerializationConverter
