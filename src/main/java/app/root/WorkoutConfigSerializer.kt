/*
 * Serializer for WorkoutConfig, whose single required element is a WorkoutData object. Decoding
 * reads that element, notes whether it appeared, and hands the flag and value to WorkoutConfig's
 * secondary constructor, which decides what a missing element means. Encoding always writes the
 * element.
 */
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import workout.WorkoutData

@OptIn(InternalSerializationApi::class)
object WorkoutConfigSerializer : GeneratedSerializer<WorkoutConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.root.RootNavigator.Config.Workout", this, 1).apply {
        // false marks the element required, so formats treat a missing key as a missing field
        // instead of defaulting it.
        addElement("workoutData", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(WorkoutData.serializer())

    override fun deserialize(decoder: Decoder): WorkoutConfig {
        var config: WorkoutData? = null
        var isAllRequiredFieldsPresent = false
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Index -1 ends the structure, and any index other than 0 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The earlier value is passed in so the decoder can merge a repeated key
                        // into it.
                        config = decodeSerializableElement(descriptor, 0, WorkoutData.serializer(), config)
                        isAllRequiredFieldsPresent = true
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // If the key never appeared, the constructor receives flag 0 and a null workoutData.
        return WorkoutConfig(if (isAllRequiredFieldsPresent) 1 else 0, config)
    }

    override fun serialize(encoder: Encoder, value: WorkoutConfig) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, WorkoutData.serializer(), value.workoutData)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
