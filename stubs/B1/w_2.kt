// Stands for androidx.credentials' GetCredentialResponse (R8-minified name B1.w_2); a is its
// credential.
package B1

import androidx.credentials.Credential
import androidx.credentials.GetCredentialResponse

typealias w_2 = GetCredentialResponse

val GetCredentialResponse.a: Credential get() = credential
