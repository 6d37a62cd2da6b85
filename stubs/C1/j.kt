// Stands for androidx.credentials' GetCredentialUnsupportedException (R8-minified name C1.j).
package C1

typealias j = androidx.credentials.exceptions.GetCredentialUnsupportedException
