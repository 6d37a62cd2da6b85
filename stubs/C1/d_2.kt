// Stands for androidx.credentials' GetCredentialCancellationException (R8-minified name C1.d_2).
package C1

typealias d_2 = androidx.credentials.exceptions.GetCredentialCancellationException
