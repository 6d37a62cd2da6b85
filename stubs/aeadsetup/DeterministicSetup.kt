// Stands for Tink's DeterministicAeadConfig; reading version loads it.
package aeadsetup

import com.google.crypto.tink.daead.DeterministicAeadConfig

object DeterministicSetup {
    @JvmField
    val version: String = DeterministicAeadConfig.AES_SIV_TYPE_URL
}
