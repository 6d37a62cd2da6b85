package login

import com.arkivanov.decompose.ComponentContext

/** The root's navigation callbacks for the log-in screen. */
data class LogInParams(
    val componentContext: ComponentContext,
    val onBackClick: () -> Unit,
    val onForgetPassword: () -> Unit,
    val onSuccessLogin: () -> Unit,
    val onContinueOnboarding: () -> Unit,
)
