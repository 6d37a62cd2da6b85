// Stands for Tink's AndroidKeysetManager; manager.currentHandle() = getKeysetHandle().
package keysetmanage

import com.google.crypto.tink.integration.android.AndroidKeysetManager
import keyset.KeysetHandleHolder

class KeysetManager(private val delegate: AndroidKeysetManager) {
    val manager: Handles get() = Handles(delegate)

    class Handles(private val delegate: AndroidKeysetManager) {
        fun currentHandle(): KeysetHandleHolder = KeysetHandleHolder(delegate.keysetHandle)
    }
}
