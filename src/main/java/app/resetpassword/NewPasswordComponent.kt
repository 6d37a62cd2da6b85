/*
 * Holds the new-password screen's state in mutableState, which is the typed password and a loading
 * flag, and exposes it read-only as stateFlow. Typing replaces the password. Continue launches
 * ConfirmCodeCoroutine, which gets this component and so can use its fields.
 */
package app.resetpassword

import androidx.compose.ui.text.input.TextFieldValue
import app.auth3.AuthRepository
import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The last restore-password screen: sets a new password for the email, with the PIN code it was sent. */
class NewPasswordComponent(
    errorReporter: ErrorReporter,
    authRepo: AuthRepository,
    injectedParams: InjectedParams,
) : ComponentContext by injectedParams.componentContext {
    val errorHandler = errorReporter
    val authRepository = authRepo
    val params = injectedParams
    val mutableState = MutableStateFlow(NewPasswordState(TextFieldValue(), isLoading = false))
    val stateFlow = mutableState.asStateFlow()

    fun onPasswordChange(password: TextFieldValue) = mutableState.update { it.copy(password = password) }

    fun onContinueClick() {
        // A tap while isLoading is true does nothing, so no second request starts from here.
        if (!stateFlow.value.isLoading) getComponentScope().launch { ConfirmCodeCoroutine(this@NewPasswordComponent)() }
    }
}
