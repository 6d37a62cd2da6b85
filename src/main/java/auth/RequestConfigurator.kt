package auth

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.credentials.CredentialManager
import app.auth3.AuthRepository
import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import platform.AndroidContextProvider

/**
 * The sign-up password step: creates the account from the email, the PIN code and a password of
 * at least eight characters, then saves the password to the Credential Manager.
 */
internal class RequestConfigurator(
    val authRepository: AuthRepository,
    val errorHandler: ErrorReporter,
    androidContextProvider: AndroidContextProvider,
    val params: SignUpParams,
) : ComponentContext by params.componentContext {
    val credentialManager = CredentialManager.create(androidContextProvider.context)
    private val mutableState = MutableStateFlow(PasswordState(TextFieldValue(), null))
    val state = mutableState.asStateFlow()
    private var job: Job? = null

    fun onPasswordChange(password: TextFieldValue) = mutableState.update { it.copy(password = password) }

    /** Signs up once the password is long enough; ignored while a request runs. */
    fun onContinueClick(context: Context) {
        if (state.value.hasMinimumLength && job?.isActive != true) job = getComponentScope().launch { SignUpCoroutine(this@RequestConfigurator, context) }
    }
}
