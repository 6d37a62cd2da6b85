// Stands for androidx.credentials' GetCredentialProviderConfigurationException (R8-minified name C1.h_2).
package C1

typealias h_2 = androidx.credentials.exceptions.GetCredentialProviderConfigurationException
