/*
 * Holds the email field in a StateFlow, starting empty with no request running. A continue click
 * hands the work to EmailStateUpdater, which receives this view model and so reaches its state,
 * callbacks and repository.
 */
package app.auth

import androidx.compose.ui.text.input.TextFieldValue
import app.auth3.AuthRepository
import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import textinput.Email

/** The sign-up email step: the server checks that the address is free and mails it a PIN code. */
class EmailViewModel(
    val errorReporter: ErrorReporter,
    injectedParams: InjectedParams,
    val authRepository: AuthRepository,
) : ComponentContext by injectedParams.componentContext {
    val callbacks = injectedParams
    val mutableState = MutableStateFlow(EmailState(Email(TextFieldValue()), isLoading = false))
    val state = mutableState.asStateFlow()

    /**
     * Each edit wraps the raw field value in a new Email.
     */
    fun onEmailChange(email: TextFieldValue) = mutableState.update { it.copy(email = Email(email)) }

    fun onContinueClick() {
        // Taps while isLoading is true do nothing, so no second update starts while one is marked
        // as running.
        if (!state.value.isLoading) getComponentScope().launch { EmailStateUpdater(this@EmailViewModel).update() }
    }
}
