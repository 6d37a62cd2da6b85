// Stands for androidx.credentials' NoCredentialException (R8-minified name C1.k).
package C1

typealias k = androidx.credentials.exceptions.NoCredentialException
