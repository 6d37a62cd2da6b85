/*
 * Wires the app's root at start-up. It reads the saved login flag and the cached subscription
 * state, builds the RootComponent navigator from them, and exposes its stack and dialog slot. It
 * then launches collectors in the component scope that react to auth state, the shared event
 * channel, errors, user updates, session changes and token changes, starts an initial data load,
 * and begins activity sync. Several helpers take this instance and read its navigator, apiClient
 * or accountSource, so those fields are assigned before any collector starts.
 */
package app.root

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient
import app.account.AccountSource
import app.account.AuthSource
import app.activitysync.ActivityRepository
import app.error.ErrorReporter
import app.auth3.AuthRepository
import auth2.AuthEvent.SessionRestored
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RootComponentImpl(
    errorReporter: ErrorReporter,
    authRepository: AuthRepository,
    accountSource: AccountSource,
    authSource: AuthSource,
    apiClient: ApiClient,
    activityRepository: ActivityRepository,
    params: InjectedParams,
) : ComponentContext by params.componentContext {

    val accountSource: AccountSource
    val apiClient: ApiClient
    val navigator: RootComponent
    val stack: Value<ChildStack<RootConfig, RootChild>>
    val events: Flow<Any?>
    val slot: Value<ChildSlot<DialogConfig, Any>>

    /**
     * Both channels live in the companion, so every instance shares them. Capacity 1 with
     * DROP_OLDEST means a send never suspends, and an unread value is replaced by the newer one.
     */
    companion object {
        @JvmField
        val replayChannelConfig: Channel<Any> =
            Channel(1, BufferOverflow.DROP_OLDEST)

        @JvmField
        val eventChannelConfig: Channel<Any> =
            Channel(1, BufferOverflow.DROP_OLDEST)
    }

    init {
        this.accountSource = accountSource
        this.apiClient = apiClient
        val authManager = authRepository.manager
        val sessionRepository = authManager.session
        val prefs = sessionRepository.prefs
        val sharedPreferences = prefs.target as SharedPreferences
        // A missing key counts as logged out. When the flag is true, SessionRestored is emitted
        // without suspending, before the navigator is built.
        val isLoggedIn = sharedPreferences.getBoolean("is_logged_in", false)
        if (isLoggedIn) {
            authManager.events.tryEmit(SessionRestored)
        }
        val userProfileRepository = apiClient.profileRepository
        val userRef = userProfileRepository.userRef
        val value = userRef.getBooleanOrNull("subscriptionIsActive")
        // A missing or null flag counts as no active subscription, which puts the paywall on top
        // of Main for a logged-in user.
        val subscriptionIsActive = value == true
        // Both callbacks launch a coroutine in the component scope and return at once, so a click
        // or goHome does not wait for the loading or checking work.
        val onChildClick = { context: Context -> getComponentScope(this).launch { CustomerInfoLoader(this@RootComponentImpl, context).load() }; Unit }
        val onRequestLogout = { getComponentScope(this).launch { CheckDataCoroutine(this@RootComponentImpl).check() }; Unit }
        val deeplink = params.deeplink
        val rootComponent =
            RootComponent(
                componentContext = this@RootComponentImpl,
                isLoggedIn = isLoggedIn,
                isSubscriptionActive = subscriptionIsActive,
                homeDeeplink = deeplink,
                onChildClick = onChildClick,
                onRequestLogout = onRequestLogout
            )
        navigator = rootComponent
        stack = navigator.childStack
        events = errorReporter.connectionStateFlow
        slot = navigator.childSlot
        val flowObserver = AuthStateObserver(this@RootComponentImpl)
        val catchedFlow = authSource.state.onEach(flowObserver)
        catchedFlow.launchIn(getComponentScope(this@RootComponentImpl))
        // receiveAsFlow hands each value to only one collector, so an event sent to the shared
        // channel is consumed by whichever collector receives it first.
        val flow = eventChannelConfig.receiveAsFlow()
        val eventObserver = EventObserver(this@RootComponentImpl)
        val catchedFlowObserver = flow.onEach(eventObserver)
        catchedFlowObserver.launchIn(getComponentScope(this@RootComponentImpl))
        val connectionStateFlow = errorReporter.errorFlow
        val errorObserver = ErrorObserver(this@RootComponentImpl)
        val quiteCatchableFlowObserver = connectionStateFlow.onEach(errorObserver)
        quiteCatchableFlowObserver.launchIn(getComponentScope(this@RootComponentImpl))
        val userUpdatedFlow = userProfileRepository.observeUser()
        val userObserver = UserObserver()
        val catchedFlow2 = userUpdatedFlow.onEach(userObserver)
        catchedFlow2.launchIn(getComponentScope(this@RootComponentImpl))
        val coroutine = LogOutCoroutine(this@RootComponentImpl)
        // Every session emission logs out of Purchases and resets the stack to [Welcome]; every
        // token emission runs ReleaseDataCoroutine.
        val collectFlow = authRepository.sessionFlow.onEach { coroutine.run() }
        collectFlow.launchIn(getComponentScope(this@RootComponentImpl))
        val dataReleaseCoroutine = ReleaseDataCoroutine(this@RootComponentImpl)
        val collectFlow2 = authRepository.tokenFlow.onEach { dataReleaseCoroutine.release() }
        collectFlow2.launchIn(getComponentScope(this@RootComponentImpl))
        val loadDataCoroutine = LoadDataCoroutine(this@RootComponentImpl)
        getComponentScope(this@RootComponentImpl).launch { loadDataCoroutine.load() }
        activityRepository.launchSync()
    }
}
