/*
 * Holds the decompose context, email, code and continuation callback for a reset.
 */
package app.resetpassword

import com.arkivanov.decompose.ComponentContext
data class InjectedParams(
    val componentContext: ComponentContext,
    val email: String,
    val code: String,
    val onContinue: () -> Unit,
)
