/*
 * Holds the email field and a loading flag in one state flow. Continue trims the address, asks
 * AuthRepository to resend a code, and passes the email to the caller's onContinue only once that
 * request succeeds.
 */
package restorepassword

import androidx.compose.ui.text.input.TextFieldValue
import app.auth.EmailState
import app.auth3.AuthRepository
import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import textinput.Email as EmailInput

/** The restore-password email screen: sends a PIN code to the entered address, then moves on. */
class EnterEmail(val params: InjectedParams) : ComponentContext by params.componentContext, KoinComponent {
    data class InjectedParams(val componentContext: ComponentContext, val onContinue: (email: String) -> Unit)

    /**
     * Resolved from Koin on first use.
     */
    private val authRepository: AuthRepository by inject()
    private val errorReporter: ErrorReporter by inject()
    val state = MutableStateFlow(EmailState(EmailInput(TextFieldValue()), isLoading = false))

    fun onEmailChange(email: TextFieldValue) = state.update { it.copy(email = EmailInput(email)) }

    /** Requests the PIN code; errors go to the [ErrorReporter]. */
    fun onContinueClick() {
        val email = state.value.email.content.text.trim()
        // A second tap while a request runs is ignored.
        if (state.value.isLoading) return
        getComponentScope().launch {
            state.update { it.copy(isLoading = true) }
            // A cancellation is rethrown so the coroutine stops, and in that case the loading flag
            // is not reset.
            runCatching { authRepository.resendCode(email) }
                .onSuccess { params.onContinue(email) }
                .onFailure { if (it is CancellationException) throw it; errorReporter.emitError(it) }
            state.update { it.copy(isLoading = false) }
        }
    }
}
