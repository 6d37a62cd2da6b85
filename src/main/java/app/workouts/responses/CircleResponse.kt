package app.workouts.responses

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Encoded by CircleResponseSerializer, where index 0 is title and 1 is exercises, so field order
 * must match its descriptor.
 */
@Serializable(with = CircleResponseSerializer::class)
data class CircleResponse(
    val title: String,
    val exercises: List<ExerciseResponse>
) {
    companion object {
        // Element serializers by index; only the exercises list needs its own
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ExerciseResponseSerializer))
    }
}
