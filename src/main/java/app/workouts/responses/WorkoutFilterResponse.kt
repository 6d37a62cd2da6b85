/*
 * Holds workout filter options: a version number and three lists of Filter.
 */
package app.workouts.responses

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = WorkoutFilterResponseSerializer::class)
public data class WorkoutFilterResponse(
  public val version: Int,
  public val workoutType: List<Filter>,
  public val level: List<Filter>,
  public val duration: List<Filter>
) {
  public companion object {
    /**
     * Slot i matches property i; slot 0 stays null because version is encoded as a plain Int,
     * while slots 1 to 3 must be non-null.
     */
    internal val serializers: Array<KSerializer<*>?> =
        arrayOf<KSerializer<*>?>(null, ListSerializer(FilterSerializer), ListSerializer(FilterSerializer), ListSerializer(FilterSerializer))
  }
}
