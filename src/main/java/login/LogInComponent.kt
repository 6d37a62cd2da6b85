/*
 * Drives the email and password log-in screen. It keeps the form in a StateFlow, can fill the form
 * from a saved password credential, and signs in either with the typed credentials or with a
 * Google token. Both sign-in paths call AuthRepository. On success, new users go to
 * onContinueOnboarding and everyone else to onSuccessLogin. Failures go to DialogManager, whose
 * retry and back hooks are wired back into this component when it is built.
 */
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

import app.auth3.AuthRepository
import app.error.ErrorReporter
import logging.Logger
import app.session.flows.GoogleSignInHelper
import app.session.flows.TokenSuccess

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.arkivanov.decompose.router.slot.dismiss

import app.lifecycle.getComponentScope
import platform.AndroidContextProvider

class LogInComponent(
    val authRepository: AuthRepository,
    val googleSignInHelper: GoogleSignInHelper,
    val credentialManager: CredentialManager,
    val dialogs: DialogManager,
    val params: LogInParams,
) : ComponentContext by params.componentContext {
    /**
     * Creates the CredentialManager from the provided Android context, and a DialogManager on the
     * same component context as params.
     */
    constructor(
        errorReporter: ErrorReporter,
        authRepository: AuthRepository,
        androidContextProvider: AndroidContextProvider,
        googleSignInHelper: GoogleSignInHelper,
        injectedArgs: LogInParams,
    ) : this(
        authRepository, googleSignInHelper, CredentialManager.create(androidContextProvider.context),
        DialogManager(injectedArgs.componentContext, errorReporter), injectedArgs,
    )

    val uiState = MutableStateFlow(LogInState(TextFieldValue(), TextFieldValue(), false, false))
    /**
     * Read-only view for the UI; every write goes through uiState.update.
     */
    val stateFlowAdapter = uiState.asStateFlow()

    init {
        // A retry from an error dialog runs the email and password sign-in again, including its
        // validity and loading checks.
        dialogs.onRetry = ::onSignInClick
        dialogs.onBack = ::onBackClick
    }

    /**
     * Asks CredentialManager for a saved password. If there is none, or the user cancels, nothing
     * happens; any other failure is logged. A PasswordCredential fills the form and then submit
     * runs in the component scope; credentials of any other kind are ignored.
     */
    suspend fun logIn(context: Context) {
        // Building the request is inside runCatching as well, so a failure in either step reaches
        // the single onFailure below.
        runCatching {
            GetCredentialRequest(listOf(GetPasswordOption()))
        }.mapCatching { credentialRequest ->
            credentialManager.getCredential(context, credentialRequest)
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
                    // The form is filled first because submit reads the email and password back
                    // from uiState.
                    uiState.update {
                        it.copy(
                            email = TextFieldValue(credential.id),
                            password = TextFieldValue(credential.password),
                        )
                    }
                    // signs in with the saved credentials
                    val onStart: () -> Unit = {}
                    val logInRequest: suspend () -> Unit = {
                        submit()
                    }
                    val onError: suspend (Throwable, Boolean) -> Unit = { _, _ -> }
                    // Launched without waiting, so logIn returns before the sign-in finishes.
                    // submit already turns repository failures into dialogs through its own
                    // runCatching.
                    getComponentScope().launch {
                        onStart()
                        try {
                            logInRequest()
                        } catch (e: Throwable) {
                            onError(e, false)
                        }
                    }
                }
            }
        }
    }

    fun onEmailChange(email: TextFieldValue) = uiState.update { it.copy(email = email) }

    fun onPasswordChange(password: TextFieldValue) = uiState.update { it.copy(password = password) }

    fun onBackClick() = params.onBackClick()

    fun onForgetPassword() = params.onForgetPassword()

    fun onDismissBottomSheet() = dialogs.slot.dismiss()

    /** Signs in with the email and password in the form. */
    fun onSignInClick() {
        // Ignored when the form is invalid or a sign-in is already loading. isLoading is set only
        // inside submit, after the launch.
        if (uiState.value.isFormValid && !uiState.value.isLoading) getComponentScope().launch { submit() }
    }

    /** Signs in with a Google account picked on the device. */
    fun onGoogleSignInClick(context: Context) {
        // Stops a second Google sign-in from starting while one is in progress.
        if (uiState.value.isLogInWithGoogleLoading) return
        getComponentScope().launch {
            uiState.update { it.copy(isLogInWithGoogleLoading = true) }
            val result = googleSignInHelper.signIn(context, false)
            // Any result other than TokenSuccess leaves the user on the screen without a dialog.
            if (result is TokenSuccess) {
                runCatching { authRepository.login(result.token) }
                    .onSuccess { onLoggedIn(it.isNewUser) }
                    .onFailure { dialogs.show(it) }
            }
            // Runs after success, failure or a non-token result, because runCatching captures the
            // repository exception.
            uiState.update { it.copy(isLogInWithGoogleLoading = false) }
        }
    }

    /**
     * Sets isLoading, logs in with the email and password currently in uiState, and clears
     * isLoading after either outcome, so the spinner never stays on after a thrown login error.
     */
    private suspend fun submit() {
        uiState.update { it.copy(isLoading = true) }
        runCatching { authRepository.logIn(uiState.value.email.text, uiState.value.password.text) }
            .onSuccess { onLoggedIn(it.isNewUser) }
            .onFailure { dialogs.show(it) }
        uiState.update { it.copy(isLoading = false) }
    }

    /** A new account goes on to the onboarding steps. */
    private fun onLoggedIn(isNewUser: Boolean) =
        if (isNewUser) params.onContinueOnboarding() else params.onSuccessLogin()
}
