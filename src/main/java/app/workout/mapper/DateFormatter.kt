/*
 * Turns the server's reply to finishing a workout into the results screen's model, one field at a
 * time.
 */
package app.workout.mapper

import app.workouts.responses.FinishWorkoutResponse
import results.ResultModel
import kotlin.math.roundToLong

/** Maps the server's finish reply to the results screen's model. */
class DateFormatter {
    /**
     * Calories are widened from Int to Double, and the time is rounded to whole seconds, so 59.5
     * becomes 60. The plain accuracy value is not carried over; only accuracyPercentage is.
     */
    fun toResultModel(response: FinishWorkoutResponse) = ResultModel(
        calories = response.kcal.toDouble(),
        durationSeconds = response.totalTimeInSeconds.roundToLong(),
        score = response.score,
        scorePercentage = response.scorePercentage,
        accuracyPercentage = response.accuracyPercentage,
        completedExercises = response.completedExercises,
        bestUsersPercentage = response.bestUsersPercentage,
        hasResults = response.hasResults,
    )
}
