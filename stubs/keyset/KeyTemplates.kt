// Stands for Tink's KeyTemplates (templates by name, e.g. AES256_SIV, AES256_GCM).
package keyset

typealias KeyTemplates = com.google.crypto.tink.KeyTemplates
