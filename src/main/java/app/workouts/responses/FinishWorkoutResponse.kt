package app.workouts.responses

import kotlinx.serialization.Serializable

/** Results of a finished workout, read by [FinishWorkoutResponseSerializer]. */
@Serializable(with = FinishWorkoutResponseSerializer::class)
data class FinishWorkoutResponse(
    val kcal: Int,
    val score: Int,
    val scorePercentage: Double,
    val accuracy: Int,
    val accuracyPercentage: Double,
    val completedExercises: Int,
    val totalTimeInSeconds: Double,
    val bestUsersPercentage: Int,
    val hasResults: Boolean,
) {
    /** The serializer's form: the mask of the elements read comes first. */
    internal constructor(
        seen: Int, kcal: Int, score: Int, scorePercentage: Double, accuracy: Int, accuracyPercentage: Double,
        completedExercises: Int, totalTimeInSeconds: Double, bestUsersPercentage: Int, hasResults: Boolean,
    ) : this(kcal, score, scorePercentage, accuracy, accuracyPercentage, completedExercises, totalTimeInSeconds,
        bestUsersPercentage, hasResults)
}
