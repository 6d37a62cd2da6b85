// Stands for androidx.credentials' GetCredentialInterruptedException (R8-minified name C1.g_2).
package C1

typealias g_2 = androidx.credentials.exceptions.GetCredentialInterruptedException
