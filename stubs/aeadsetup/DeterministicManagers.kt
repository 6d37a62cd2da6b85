// Stands for Tink's AES-SIV key manager, the one deterministic-AEAD key type (registered through
// KeyRegistry.registerManager).
package aeadsetup

object DeterministicManagers {
    @JvmField
    val instance = DeterministicManagers
}
