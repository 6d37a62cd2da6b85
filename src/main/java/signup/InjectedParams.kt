package signup

import component.ScreenContext

/**
 * Holds the screen context, the continue-onboarding flag, and the back and completion callbacks.
 */
data class InjectedParams(
    val componentContext: ScreenContext,
    val continueOnboarding: Boolean,
    val back: () -> Unit,
    val onCompleteSignUp: () -> Unit
)
