package login

import android.content.Context

import androidx.compose.ui.text.input.TextFieldValue
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException

import com.arkivanov.decompose.ComponentContext

import credentials.CredentialsSource
import dialogs.DialogManager
import logging.Logger
import session.SessionManager
import statemachine.StateMachine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import p4.e_2

class LogInComponent(
    val credentialsSource: CredentialsSource,
    val sessionManager: SessionManager,
    val loginClient: CredentialManager,
    val dialogs: DialogManager,
    val loginDelegate: LogInDelegate,
) : ComponentContext by loginDelegate.componentContext {
    val stateMachine = StateMachine(this, 2)
    val stateHolder = stateMachine.stateHolder
    val uiState = MutableStateFlow(LogInState(TextFieldValue(), TextFieldValue(), false, false))
    val stateFlowAdapter = uiState.asStateFlow()

    /**
     * Offers saved password credentials and, when one is picked, fills the form and signs in with
     * it. No saved credential and a dismissed picker are expected outcomes and stay silent. Other
     * failures are only logged, not rethrown.
     */
    suspend fun logIn(context: Context) {
        // Building the request is inside runCatching too, so a failure there takes the same
        // logging path.
        runCatching {
            GetCredentialRequest(listOf(GetPasswordOption()))
        }.mapCatching { credentialRequest ->
            loginClient.getCredential(context, credentialRequest)
        }.onFailure { e ->
            when (e) {
                is NoCredentialException -> {
                    // no saved credentials, the user types them in
                }
                is GetCredentialCancellationException -> {
                    // the user dismissed the credential picker
                }
                else -> {
                    Logger.error("getCredentials", e)
                }
            }
        }.onSuccess { result ->
            when (val credential = result.credential) {
                is PasswordCredential -> {
                    // The form is filled first because the request below reads the fields back
                    // from uiState.
                    uiState.update {
                        it.copy(
                            email = TextFieldValue(credential.id),
                            password = TextFieldValue(credential.password),
                        )
                    }
                    // signs in with the saved credentials
                    val onStart: () -> Unit = {}
                    // Reads uiState when it runs, so it sends whatever the fields hold at that
                    // moment.
                    val logInRequest: suspend () -> Unit = {
                        credentialsSource.logIn(uiState.value.email.text, uiState.value.password.text)
                    }
                    val onError: suspend (Throwable, Boolean) -> Unit = { _, _ -> }
                    // The sign-in runs in its own launched coroutine, so logIn returns without
                    // waiting for it.
                    e_2.C(this@LogInComponent).launch {
                        onStart()
                        try {
                            logInRequest()
                        } catch (e: Throwable) {
                            // Catching keeps a failed sign-in inside this coroutine. The error
                            // goes to onError with false, which ignores both arguments.
                            onError(e, false)
                        }
                    }
                }
            }
        }
    }
}
