// Stands for Tink's Aead.
package keyset

typealias AeadCipher = com.google.crypto.tink.Aead
