package signup

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.pop
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The sign-up flow (root config SignUp): the step stack of [navigator] and the step counter of the
 * progress bar. With continueOnboarding it starts at the privacy policy, for an account that
 * exists but has not finished onboarding.
 */
class DetailsComponent(val callbacks: InjectedParams) : ComponentContext by callbacks.componentContext {
    internal val _uiState =
        MutableStateFlow(SignUpState(if (callbacks.continueOnboarding) SignUpState.PRIVACY_POLICY_STEP else 0))
    val uiState = _uiState.asStateFlow()
    val navigator = SignUpNavigator(this, callbacks.continueOnboarding, ::onBack, ::onDismissDialog, callbacks.onCompleteSignUp)
    val onClose get() = navigator.onClose
    val onSignUp get() = navigator.onSignUp
    val onComplete get() = navigator.onSignUp

    /** One step on; the caller has pushed the step's config. */
    fun onNext() = SignUpActions(this, 0)()

    /** The previous step, or out of the flow where there is none. */
    fun onBack(): Unit {
        if (navigator.childStack.value.backStack.isEmpty()) return callbacks.back()
        navigator.navigation.pop()
        SignUpActions(this, 1)()
    }

    fun onSkipClick() = SignUpActions(this, 2)()

    fun onDismissDialog(): Unit = navigator.stackConfig.dismiss()

    /** Leaves the remaining steps: the account is complete enough to use the app. */
    fun onSkip() = onComplete()

    fun finish() = onSkip()
}
