/*
 * Carries the component context and the navigation callbacks that onboarding flows invoke.
 */
package onboarding

import com.arkivanov.decompose.ComponentContext
data class InjectedParams(
    val componentContext: ComponentContext,
    val onGetStartedClick: () -> Unit,
    val onLogInClick: () -> Unit,
    val onSuccessLogin: () -> Unit,
    val onContinueOnboarding: () -> Unit,
)
