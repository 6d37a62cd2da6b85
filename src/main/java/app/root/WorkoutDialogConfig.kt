/*
 * Root config that wraps workout data and is serialized through WorkoutConfigSerializer. The
 * secondary constructor lets decoding pass a seen mask and a nullable value, and it throws a
 * missing-field error when bit 0 is unset. toString prints the value under the name Workout.
 */
package app.root

import workout.WorkoutData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = WorkoutConfigSerializer::class)
data class WorkoutConfig(val workoutData: WorkoutData) : RootConfig {
    /** The decoding path: bit 0 of [seen] says the required field was read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, workoutData: WorkoutData?) : this(kotlin.run {
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, WorkoutConfigSerializer.descriptor)
        // This line is reached only when bit 0 is set, which means the field was decoded.
        workoutData!!
    })

    override fun toString(): String = "Workout(workoutData=$workoutData)"
}
