// Stands for androidx.credentials' CredentialManager (R8-minified name B1.l_2); b() is
// getCredential(context, request).
package B1

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

typealias l_2 = CredentialManager

suspend fun CredentialManager.b(context: Context, request: GetCredentialRequest): GetCredentialResponse =
    getCredential(context, request)
