package onboarding

import android.content.Context
import androidx.credentials.CredentialManager
import app.auth3.AuthRepository
import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import app.session.flows.GoogleSignInHelper
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import platform.AndroidContextProvider

/**
 * The welcome screen (root config Welcome): "Get started", "Log in" and "Continue with Google".
 * On creation it tries to restore a saved session and warms up the Credential Manager.
 */
class ActionBar(
    val errorReporter: ErrorReporter,
    val authRepository: AuthRepository,
    androidContextProvider: AndroidContextProvider,
    val signInHelper: GoogleSignInHelper,
    val callbacks: InjectedParams,
) : ComponentContext by callbacks.componentContext {
    val credentialProvider = CredentialManager.create(androidContextProvider.context)
    val loginState = MutableStateFlow(WelcomeUiState(isLoading = false))
    val state = loginState.asStateFlow()

    init {
        getComponentScope().launch { SessionCoroutine(this@ActionBar).run() }
        getComponentScope().launch { ApiLevelCoroutine(this@ActionBar).run() }
    }

    fun onGetStartedClick() = callbacks.onGetStartedClick()

    fun onLogInClick() = callbacks.onLogInClick()

    /** Signs in with Google; ignored while a sign-in is already running. */
    fun onContinueWithGoogleClick(context: Context) {
        if (!loginState.value.isLoading) getComponentScope().launch { LoginCoroutine(this@ActionBar, context).run() }
    }
}
