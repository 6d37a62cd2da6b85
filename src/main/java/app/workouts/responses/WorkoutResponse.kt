/*
 * Holds one workout as received over the network, including two nullable text fields and a list of
 * circles, and names WorkoutResponseSerializer as its serializer.
 */
package app.workouts.responses

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = WorkoutResponseSerializer::class)
public data class WorkoutResponse(
  public val id: Long,
  public val fittyId: String,
  public val title: String,
  public val duration: Int,
  public val backgroundColor: String,
  public val backgroundImageUrl: String,
  public val difficultyDescription: String?,
  public val level: String,
  public val levelKey: String,
  public val description: String,
  public val category: String,
  public val categoryKey: String,
  public val difficulty: String?,
  public val durationDescription: String,
  public val subscriptionOnlyAccess: Boolean,
  public val isActive: Boolean,
  public val fitnessTrainingType: String,
  public val circles: List<CircleResponse>
) {
  public companion object {
    /**
     * Slot i belongs to constructor parameter i; only slot 17, for circles, is filled, since every
     * other field uses a built-in serializer picked inside the serializer object.
     */
    internal val serializers: Array<KSerializer<*>?> =
        arrayOf<KSerializer<*>?>(null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, ListSerializer(CircleResponseSerializer))
  }
}
