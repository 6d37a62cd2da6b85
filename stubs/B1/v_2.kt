// Stands for androidx.credentials' GetCredentialRequest (R8-minified name B1.v_2).
package B1

typealias v_2 = androidx.credentials.GetCredentialRequest
