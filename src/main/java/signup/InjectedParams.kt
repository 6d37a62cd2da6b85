/*
 * Groups the component context, the continue-onboarding flag and the back and sign-up completion
 * callbacks.
 */
package signup

import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
    val componentContext: ComponentContext,
    val continueOnboarding: Boolean,
    val back: () -> Unit,
    val onCompleteSignUp: () -> Unit
)
