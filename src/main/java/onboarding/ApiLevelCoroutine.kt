/*
 * Warms up a password credential request ahead of use, but only on devices at UPSIDE_DOWN_CAKE or
 * newer.
 */
package onboarding

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption

class ApiLevelCoroutine(val host: ActionBar) {
    suspend fun run() {
        // Below this API level run returns without touching the credential provider.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Any Throwable raised while preparing is captured and dropped, so run does not throw
            // from here.
            runCatching {
                val credentialOption = GetPasswordOption()
                host.credentialProvider.prepareGetCredential(
                    GetCredentialRequest(listOf(credentialOption), null, false, null, false)
                )
            }
        }
    }
}
