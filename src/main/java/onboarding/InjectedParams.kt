package onboarding

import O4.d_2

/**
 * Bundles the component context with the navigation callbacks that onboarding screens invoke.
 */
data class InjectedParams(
    val componentContext: d_2,
    val onGetStartedClick: () -> Unit,
    val onLogInClick: () -> Unit,
    val onSuccessLogin: () -> Unit,
    val onContinueOnboarding: () -> Unit,
)
