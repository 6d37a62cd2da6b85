/*
 * Runs sign-up for the email and code held in the component's params. The repository call runs on
 * the IO dispatcher, and any thrown error goes to the component's error handler. Only after a
 * successful sign-up are the credential saved and onContinue called, both back on the caller's
 * dispatcher.
 */
package auth

import android.content.Context
import app.reflect.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignUpCoroutine(
    component: RequestConfigurator,
    context: Context,
) {
    // The same snapshot supplies the password for sign-up and for the credential.
    val state = component.state.value
    runCatching {
        withContext(Dispatchers.IO) {
            component.authRepository.signUp(
                component.params.email,
                state.password.text,
                component.params.code,
            )
        }
    }
        .onSuccess {
            AppHelpers.createCredential(component.credentialManager, context, component.params.email, state.password.text)
            component.params.onContinue()
        }
        .onFailure {
            component.errorHandler.emitError(it)
        }
}
