/*
 * Bundles the component context, email, code and two callbacks needed to build the sign-up screen.
 */
package auth

import com.arkivanov.decompose.ComponentContext
internal data class SignUpParams(
    val componentContext: ComponentContext,
    val email: String,
    val code: String,
    val onContinue: () -> Unit,
    val onSignUpCompleted: () -> Unit,
) {
    /**
     * Reports the name InjectedParams and every field, email and code included.
     */
    override fun toString(): String =
        "InjectedParams(componentContext=$componentContext, email=$email, code=$code, onContinue=$onContinue, onSignUpCompleted=$onSignUpCompleted)"
}
