/*
 * Loads one friend's activity for the component's lifetime and exposes it as a read-only state
 * flow. Construction builds a placeholder state with empty activity, today's period and a Loading
 * status, then starts the first load in the lifecycle's coroutine scope. loadActivity fetches by
 * the user's id and marks the status Loaded, and RefreshLambda reuses it through the same mutable
 * flow. A failure before anything has loaded becomes an ErrorStatus if the mapper returns a model,
 * and is otherwise dropped. A failure after loading goes to the error reporter.
 */
package app.userdetails

import app.activitysync.ActivityRepository
import app.error.ErrorMapper
import app.error.ErrorReporter
import activity.state.OneDayPeriod
import activity.state.PeriodType
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import features.activity.model.RemoteActivity
import features.activity.model.RemoteActivityForPeriod
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserDetailsComponent(
    private val params: InjectedParams,
    private val activityRepository: ActivityRepository,
    internal val errorHandler: ErrorReporter,
    private val errorMapper: ErrorMapper
) : ComponentContext by params.componentContext {
    /**
     * This is internal so that RefreshLambda can toggle isRefreshing here. Until the fetch
     * returns, the stats are formatted from empty period activity with a zero streak.
     */
    internal val mutableState = MutableStateFlow(
        UserDetailsState(
            userDetails = params.userDetails,
            activityPeriod = OneDayPeriod(LocalDate.now()),
            activityPeriodType = PeriodType.TODAY,
            activity = RemoteActivity(
                RemoteActivityForPeriod(),
                RemoteActivityForPeriod(),
                RemoteActivityForPeriod(),
                0
            ),
            status = UserDetailsStatus.Loading,
            isRefreshing = false
        )
    )
    internal val state: StateFlow<UserDetailsState> = mutableState.asStateFlow()

    init {
        coroutineScope().launch {
            mutableState.update { it.copy(status = UserDetailsStatus.Loading) }
            try {
                loadActivity()
            } catch (e: Throwable) {
                // Because Throwable is caught, the error path also receives cancellation of the
                // lifecycle scope.
                handleError(e)
            }
        }
    }

    // Once the activity is shown, errors are only reported; before that they replace the content
    private suspend fun handleError(e: Throwable) {
        if (this.state.value.status is UserDetailsStatus.Loaded) {
            errorHandler.emitError(e)
        } else {
            val errorModel = errorMapper.mapToErrorModel(e)
            // A null mapping leaves the status at Loading, so the screen never leaves that state.
            errorModel?.also {
                mutableState.update { state -> state.copy(status = ErrorStatus(it)) }
            }
        }
    }


    internal suspend fun loadActivity() {
        // The repository is keyed only by the user's id. The selected period does not affect what
        // is fetched.
        val activity = activityRepository.fetchFriendActivity(params.userDetails.id)
        mutableState.update {
            it.copy(activity = activity, status = UserDetailsStatus.Loaded)
        }
    }
}
