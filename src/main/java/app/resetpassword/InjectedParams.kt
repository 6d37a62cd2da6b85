package app.resetpassword

import O4.d_2

/**
 * email and code go unchanged into the reset request. onContinue runs only on success.
 */
data class InjectedParams(
    val componentContext: d_2,
    val email: String,
    val code: String,
    val onContinue: () -> Unit,
)
