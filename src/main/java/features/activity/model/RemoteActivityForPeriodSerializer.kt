/*
 * Maps the six period figures to element indices 0 to 5 in declaration order, and both methods
 * address fields only by those indices, so reordering the element calls without changing the index
 * numbers in serialize and deserialize would swap fields on the wire.
 */
package features.activity.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [RemoteActivityForPeriod]. A field equal to zero is only written
 * when the format asks for default values; missing fields decode as zero.
 */
object RemoteActivityForPeriodSerializer : KSerializer<RemoteActivityForPeriod> {

    /**
     * Element names are the keys a format such as JSON reads and writes, and isOptional lets input
     * omit any of them.
     */
    override val descriptor = buildClassSerialDescriptor(
        "com.elrivel.health.android.features.activity.domain.model.RemoteActivityForPeriod"
    ) {
        element<Int>("steps", isOptional = true)
        element<Double>("distance", isOptional = true)
        element<Int>("workouts", isOptional = true)
        element<Double>("walkEnergy", isOptional = true)
        element<Double>("workoutsEnergy", isOptional = true)
        element<Double>("totalEnergy", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: RemoteActivityForPeriod) {
        val composite = encoder.beginStructure(descriptor)
        // For example, steps 0 with defaults off writes no steps entry, while steps 1200 is always
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.steps != 0) {
            composite.encodeIntElement(descriptor, 0, value.steps)
        }
        // Doubles are compared with compareTo, which treats -0.0 and NaN as different from 0.0, so
        // both values are written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.distance.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 1, value.distance)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.workouts != 0) {
            composite.encodeIntElement(descriptor, 2, value.workouts)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.walkEnergy.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 3, value.walkEnergy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.workoutsEnergy.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 4, value.workoutsEnergy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.totalEnergy.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 5, value.totalEnergy)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RemoteActivityForPeriod {
        val dec = decoder.beginStructure(descriptor)

        // Zero starting values mirror what serialize skips, so an omitted field reads back as
        // zero.
        var steps = 0
        var distance = 0.0
        var workouts = 0
        var walkEnergy = 0.0
        var workoutsEnergy = 0.0
        var totalEnergy = 0.0

        while (true) {
            // Indices arrive in whatever order the format yields them; a repeated key overwrites
            // the earlier value, and an index outside 0 to 5 raises SerializationException.
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> steps = dec.decodeIntElement(descriptor, idx)
                1 -> distance = dec.decodeDoubleElement(descriptor, idx)
                2 -> workouts = dec.decodeIntElement(descriptor, idx)
                3 -> walkEnergy = dec.decodeDoubleElement(descriptor, idx)
                4 -> workoutsEnergy = dec.decodeDoubleElement(descriptor, idx)
                5 -> totalEnergy = dec.decodeDoubleElement(descriptor, idx)
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        // Reached only after DECODE_DONE, so the structure is closed before the result is built.
        dec.endStructure(descriptor)

        // Every field is passed explicitly, so the constructor's own defaults are not relied on
        // here.
        return RemoteActivityForPeriod(
            steps = steps,
            distance = distance,
            workouts = workouts,
            walkEnergy = walkEnergy,
            workoutsEnergy = workoutsEnergy,
            totalEnergy = totalEnergy
        )
    }
}
