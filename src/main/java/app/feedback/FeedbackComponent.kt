package app.feedback

import android.content.Context
import app.health.steps.HealthRepository
import app.lifecycle.getComponentScope
import app.workouts.network.ReviewRepository
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import androidx.health.connect.client.HealthConnectClient

/**
 * The results screen: shows [result], writes the workout to Health Connect when it starts, and
 * sends the star rating and comment.
 */
class FeedbackComponent(
    val context: Context,
    val healthRepository: HealthRepository,
    val feedbackApi: ReviewRepository,
    private val params: InjectedParams,
) : ComponentContext by params.componentContext {
    val result = params.resultModel

    /** The workout ends when its results open. */
    val endTime: ZonedDateTime = ZonedDateTime.now()

    /**
     * [filters] are the step permissions not yet granted in Health Connect; syncing needs Health Connect to be
     * available on the device (SDK status 3).
     */
    data class RatingState(val feedback: FeedbackState, val filters: Set<String>, val healthSyncEnabled: Boolean)

    val mutableState = MutableStateFlow(
        RatingState(FeedbackState(0, "", false, RatingEditing), emptySet(), healthRepository.connectionState.intValue == HealthConnectClient.SDK_AVAILABLE)
    )
    val state = mutableState.asStateFlow()

    init {
        // Health Connect's client exists only where Health Connect is available.
        if (state.value.healthSyncEnabled) lifecycle.subscribe(LifecycleAdapter(0, this))
    }

    fun setRating(stars: Int, mode: ScreenState) = mutableState.update { it.copy(feedback = it.feedback.copy(stars = stars, state = mode)) }

    fun setMessage(message: String) = mutableState.update { it.copy(feedback = it.feedback.copy(message = message)) }

    /** Sends the feedback; the form is locked until the server answers. */
    fun sendFeedback() {
        if (!state.value.feedback.isValid) return
        updateFeedback(RatingLocked, isLoading = true)
        getComponentScope().launch { ErrorReportAction(this@FeedbackComponent).run() }
    }

    fun updateFeedback(state: ScreenState, isLoading: Boolean = false) =
        mutableState.update { it.copy(feedback = it.feedback.copy(state = state, isLoading = isLoading)) }

    fun close() = params.closeWorkotFlow()
}
