package chart

import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import apiclient.ApiClient
import com.arkivanov.decompose.ComponentContext
import friends.joinFriend
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import referral.ReferralParams

/** The JoinLeaderboard sheet: joins the leaderboard of the friend whose invite opened the app. */
class ChartViewModel(
    private val apiClient: ApiClient,
    private val errorReporter: ErrorReporter,
    val params: ReferralParams,
) : ComponentContext by params.componentContext {
    val isJoining = MutableStateFlow(false)

    /** On success the leaderboard reloads and the sheet closes; a failure is reported. */
    fun join() {
        getComponentScope().launch {
            isJoining.value = true
            runCatching { apiClient.joinFriend(params.refCode) }
                .onSuccess {
                    params.onAction()
                    params.hideBottomSheet()
                }
                .onFailure { errorReporter.emitError(it) }
            isJoining.value = false
        }
    }

    fun dismiss() = params.hideBottomSheet()
}
