// Stands for androidx.security's EncryptedSharedPreferences built from its parts (the constructor
// is package-private there).
package secureprefs

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead

/**
 * The master key alias is fixed here, whereas the library's create() passes on the alias its
 * caller gives.
 */
fun EncryptedSharedPrefsImpl(
    name: String,
    prefs: SharedPreferences,
    valueAead: Aead,
    keyAead: DeterministicAead,
): SharedPreferences = EncryptedSharedPreferences::class.java.getDeclaredConstructor(
    String::class.java, String::class.java, SharedPreferences::class.java, Aead::class.java, DeterministicAead::class.java,
).apply { isAccessible = true }.newInstance(name, "_androidx_security_master_key_", prefs, valueAead, keyAead)
