// Stands for Tink's AeadConfig registration.
package keysetinit

import com.google.crypto.tink.aead.AeadConfig

object ProviderInit {
    fun ensureRegistered() {
        AeadConfig.register()
    }
}
