/*
 * Loads the invited friends and the referral share link into a state flow. Construction builds the
 * bottom-sheet holder and hands it loadData so the sheet can trigger a reload, then starts the
 * first load. loadData and refresh both run loadFriends in the component scope. loadFriends fills
 * the state on success and passes other failures to handleError, which uses the current status to
 * decide whether an error is shown or only reported.
 */
package friends

import app.error.ErrorMapper
import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import apiclient.ApiClient
import app.picker.NotificationSource
import app.root.DeepLinkMatcher
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FriendsComponent(
    private val repository: NotificationSource,
    private val apiClient: ApiClient,
    private val sensorReader: SensorReader,
    private val errorHandler: ErrorReporter,
    stepCalculator: StepCalculator,
    private val errorMapper: ErrorMapper,
    private val params: InjectedParams,
) : ComponentContext by params.componentContext {

    private val childComponent: FriendsStateHolder = FriendsStateHolder(
        componentContext = this,
        deepLink = params.deeplink,
        stepCalculator = stepCalculator,
        loadAction = ::loadData,
    )
    val stateStore = childComponent.stateStore

    /**
     * Starts with an empty list for every period, the store URL and status Loaded, so the screen
     * has content before the first fetch finishes.
     */
    val state = MutableStateFlow(
        FriendsState(
            periodTypesWithFriends = FriendsState.allPeriodTypesWithFriends,
            refCodeUrl = "https://play.google.com/store/apps/details?id=YOUR_APP_ID",
            periodType = ReminderPeriod.DAY,
            status = Loaded,
        )
    )

    /**
     * This block must stay below the state declaration, because initializers run in order and
     * loadData updates state.
     */
    init {
        loadData()
    }

    fun loadData() {
        getComponentScope().launch {
            // Setting Loading first means a failure in this load replaces the status instead of
            // only being reported.
            state.update { it.copy(status = Loading) }
            loadFriends()
        }
    }
    fun refresh() {
        getComponentScope().launch {
            // Status is left unchanged, so failures while loaded content is shown are only
            // reported. isRefreshing is still cleared, because loadFriends catches every
            // Throwable except cancellation.
            state.update { it.copy(isRefreshing = true) }
            loadFriends()
            state.update { it.copy(isRefreshing = false) }
        }
    }

    private suspend fun loadFriends() {
        try {
            // A refCode of "abc" gives BASE_URL/friends?join=abc; with no stored code, the link
            // falls back to the store URL.
            val refCode = apiClient.preferences.storage.read("refCode")
            val friends = withContext(Dispatchers.IO) { apiClient.fetchInvitedFriends() }
            val periodTypesWithFriends = repository.toPeriodTypes(dto = friends)

            val refCodeUrl = if (refCode != null) {
                "${DeepLinkMatcher.BASE_URL}/friends?join=$refCode"
            } else {
                "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
            }
            state.update {
                it.copy(
                    periodTypesWithFriends = periodTypesWithFriends,
                    refCodeUrl = refCodeUrl,
                    status = Loaded,
                )
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that cancelling the scope still stops the coroutine
            // rather than being handled as a load error.
            if (t is CancellationException) throw t
            handleError(t)
        }
    }

    suspend fun handleError(t: Throwable) {
        // Only Loaded counts as existing data; from Loading or ErrorState, a failure replaces the
        // status, and if the mapper returns null the status stays as it was, for example Loading.
        val hasExistingData = state.value.status is Loaded
        if (hasExistingData) {
            // Content is shown: only report the error
            errorHandler.emitError(t)
        } else {
            // Otherwise replace the status with the mapped error, if there is one
            val parsed = errorMapper.mapToErrorModel(t) ?: return
            state.update { it.copy(status = ErrorState(error = parsed)) }
        }
    }

}
