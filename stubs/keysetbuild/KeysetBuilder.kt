// Stands for Tink's AndroidKeysetManager.Builder: a keyset kept in a preferences file, encrypted
// with a master key from the Android keystore.
package keysetbuild

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import keysetmanage.KeysetManager

class KeysetBuilder {
    var keyTemplate: KeyTemplate? = null
    var context: Context? = null
    var keysetName: String? = null
    var prefFileName: String? = null
    var masterKeyUri: String? = null

    fun build(): KeysetManager = KeysetManager(
        AndroidKeysetManager.Builder()
            .withKeyTemplate(keyTemplate)
            .withSharedPref(context!!, keysetName!!, prefFileName)
            .withMasterKeyUri(masterKeyUri)
            .build()
    )
}
