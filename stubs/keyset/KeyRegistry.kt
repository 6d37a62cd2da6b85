// Stands for Tink's Registry as DeterministicAeadConfig.register() drives it: the deterministic-AEAD
// primitive wrapper and key manager, then the AES-SIV key factory.
package keyset

import aeadsetup.DeterministicManagers
import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.daead.DeterministicAeadConfig
import keysetinit.RegistryEntry

object KeyRegistry {
    fun registerManager(manager: DeterministicManagers) {
        DeterministicAeadConfig.register()
    }

    fun registerFactory(entry: RegistryEntry, newKeyAllowed: Boolean) {
        AesSivKeyManager.register(newKeyAllowed)
    }
}
