package results

import kotlinx.serialization.Serializable

/** A finished workout's results as the results screen shows them. */
@Serializable
data class ResultModel(
    val calories: Double,
    val durationSeconds: Long,
    val score: Int,
    val scorePercentage: Double,
    val accuracyPercentage: Double,
    val completedExercises: Int,
    val bestUsersPercentage: Int,
    val hasResults: Boolean,
)

typealias WorkoutResult = ResultModel
