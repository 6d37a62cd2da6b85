// Stands for Tink's DeterministicAead.
package keyset

typealias DeterministicCipher = com.google.crypto.tink.DeterministicAead
