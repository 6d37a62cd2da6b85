/*
 * Builds a PrefsHolder around plain or encrypted SharedPreferences, chosen by mode:
 * Context.MODE_PRIVATE gives a plain file, and any other value takes the encrypted path. The
 * encrypted path validates a fixed AES-256 GCM master key spec and creates that key in
 * AndroidKeyStore under KeystoreLock if its alias is absent. It then registers Tink primitives and
 * builds two keysets with the master key URI: a deterministic AES256_SIV one for preference names
 * and an AES256_GCM one for values. Both keysets are tied to the same preference file name, and
 * their ciphers wrap that same file.
 */
package app.encryptedprefs

import aeadsetup.DeterministicManagers
import aeadsetup.DeterministicSetup
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import keyset.KeyRegistry
import com.google.crypto.tink.KeyTemplates
import keyset.KeysetHandleHolder
import keysetbuild.KeysetBuilder
import keysetinit.ProviderInit
import keysetinit.RegistryEntry
import keysetmanage.KeysetManager
import registryflags.RegistryFlags
import secureprefs.EncryptedSharedPrefsImpl
import secureprefs.KeystoreLock
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator

@Suppress("DEPRECATION")
class EncryptedPrefsFactory(
    context: Context,
    val mode: Int
) {
    /**
     * Keeps the caller's context when mode is 1 and its application context otherwise; the
     * encrypted path still reads applicationContext from whichever one is kept.
     */
    val context: Context =
        if (mode == 1) context
        else context.applicationContext

    fun createPrefs(name: String): PrefsHolder {
        return when (mode) {
            // Context.MODE_PRIVATE is 0, so mode 0 returns unencrypted preferences and every other
            // mode value takes the encrypted branch below.
            Context.MODE_PRIVATE -> {
                PrefsHolder(
                    context.getSharedPreferences(
                        name,
                        Context.MODE_PRIVATE
                    )
                )
            }

            else -> {
                val baseContext = context
                baseContext.applicationContext
                // Master key spec: purposes 3 = encrypt | decrypt
                val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build()
                if (spec == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                // Touching the lock initialises its holder before the spec is validated
                KeystoreLock.lock
                // Each check below rejects a spec that does not have the fixed master key shape,
                // throwing IllegalArgumentException with the found value in the message.
                if (spec.keySize != 256) {
                    throw IllegalArgumentException("invalid key size, want 256 bits got ${spec.keySize} bits")
                }
                if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                    throw IllegalArgumentException(
                        "invalid block mode, want GCM got " + Arrays.toString(spec.blockModes)
                    )
                }
                if (spec.purposes != 3) {
                    throw IllegalArgumentException(
                        "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes
                    )
                }
                if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                    throw IllegalArgumentException(
                        "invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings)
                    )
                }
                // A spec that requires user authentication must allow a validity window of at
                // least one second; requiring authentication for every single use is refused.
                if (spec.isUserAuthenticationRequired &&
                    spec.userAuthenticationValidityDurationSeconds < 1
                ) {
                    throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                }
                // Holding KeystoreLock.lock makes the alias check and key generation one step, so
                // concurrent calls here create the master key at most once; later calls find the
                // alias and reuse the stored key.
                synchronized(KeystoreLock.lock) {
                    val keystoreAlias = spec.keystoreAlias
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    if (!keyStore.containsAlias(keystoreAlias)) {
                        try {
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            keyGenerator.init(spec)
                            keyGenerator.generateKey()
                        } catch (e: ProviderException) {
                            // ProviderException is unchecked; rethrowing it as
                            // GeneralSecurityException, with the original as cause, lets callers
                            // handle a key generation failure as a checked security error.
                            val message = e.message
                            throw GeneralSecurityException(message, e)
                        }
                    }
                }
                val keystoreAlias = spec.keystoreAlias

                // Reading the field runs its class's static setup
                DeterministicSetup.version
                // This registration runs before either keyset is built, so the registry already
                // holds these entries when build() and primitive() run below. RegistryEntry(9) is
                // registered only while RegistryFlags.restricted is false.
                KeyRegistry.registerManager(DeterministicManagers.instance)
                if (!RegistryFlags.restricted.get()) {
                    KeyRegistry.registerFactory(RegistryEntry(9), true)
                }
                ProviderInit.ensureRegistered()

                val applicationContext = baseContext.applicationContext

                // Key-name keyset: AES256_SIV is deterministic, so the same preference name always
                // encrypts to the same ciphertext and can be found again in the underlying file.
                val keyBuilder = KeysetBuilder()
                keyBuilder.keyTemplate = KeyTemplates.get("AES256_SIV")
                if (applicationContext == null) {
                    throw IllegalArgumentException("need an Android context")
                }
                keyBuilder.context = applicationContext
                keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
                keyBuilder.prefFileName = name
                val keyUri = com.revenuecat.purchases.c_2.p("android-keystore://", keystoreAlias)
                if (!keyUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                keyBuilder.masterKeyUri = keyUri
                val keyManager: KeysetManager = keyBuilder.build()
                // currentHandle() is read while holding the manager's monitor, so it does not run
                // alongside other code that synchronizes on the same manager.
                val keyHandle: KeysetHandleHolder = synchronized(keyManager) {
                    keyManager.manager.currentHandle()
                }

                // Value keyset: AES256_GCM is randomized AEAD, so equal values encrypt differently
                // each time; this builder differs from the key-name one only in template and
                // keyset name.
                val valueBuilder = KeysetBuilder()
                valueBuilder.keyTemplate = KeyTemplates.get("AES256_GCM")
                valueBuilder.context = applicationContext
                valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
                valueBuilder.prefFileName = name
                val valueUri = com.revenuecat.purchases.c_2.p("android-keystore://", keystoreAlias)
                if (!valueUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                valueBuilder.masterKeyUri = valueUri
                val valueManager: KeysetManager = valueBuilder.build()
                val valueHandle: KeysetHandleHolder = synchronized(valueManager) {
                    valueManager.manager.currentHandle()
                }

                val keyCipher = keyHandle.primitive(DeterministicAead::class.java) as DeterministicAead
                val valueCipher = valueHandle.primitive(Aead::class.java) as Aead
                val sharedPreferences = applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
                // The wrapped file has the same name the keysets were built for; the constructor
                // takes the value cipher before the key cipher.
                val encryptedPrefs = EncryptedSharedPrefsImpl(name, sharedPreferences, valueCipher, keyCipher)
                PrefsHolder(encryptedPrefs)
            }
        }
    }

}
