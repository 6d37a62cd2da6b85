package workout

import app.workouts.responses.WorkoutResponse
import kotlinx.serialization.Serializable
import results.ResultModel
import user.network.responses.SubscriptionModel

/**
 * What the workout flow opens with: a workout, whether another one is running, the user's
 * subscription, and either a started session ([workoutId], [url]) or a finished one's [result].
 */
@Serializable
data class WorkoutData(
    val workout: WorkoutResponse,
    val hasActiveWorkout: Boolean? = null,
    val subscription: SubscriptionModel? = null,
    val workoutId: Long? = null,
    val url: String? = null,
    val result: ResultModel? = null,
)
