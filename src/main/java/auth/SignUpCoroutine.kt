package auth

import android.content.Context
import app.reflect.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignUpCoroutine(
    component: RequestConfigurator,
    context: Context,
) {
    // The cast throws unless the state is a PasswordState. The same snapshot supplies the password
    // for sign-up and for the credential.
    val state = component.stateHolder.state.value as PasswordState
    runCatching {
        withContext(Dispatchers.IO) {
            component.authRepository.signUp(
                component.params.email,
                state.password.a.z,
                component.params.code,
            )
        }
    }
        .onSuccess {
            // The credential is stored only after sign-up succeeds, and before onContinue.
            AppHelpers.createCredential(component.credentialManager, context, component.params.email, state.password.a.z)
            component.params.onContinue()
        }
        .onFailure {
            component.errorHandler.emitError(it)
        }
}
