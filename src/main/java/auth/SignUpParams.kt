package auth

import O4.d_2

internal data class SignUpParams(
    val componentContext: d_2,
    val email: String,
    val code: String,
    val onContinue: () -> Unit,
    val onSignUpCompleted: () -> Unit,
) {
    /**
     * The label reads InjectedParams, not SignUpParams.
     */
    override fun toString(): String =
        "InjectedParams(componentContext=$componentContext, email=$email, code=$code, onContinue=$onContinue, onSignUpCompleted=$onSignUpCompleted)"
}
