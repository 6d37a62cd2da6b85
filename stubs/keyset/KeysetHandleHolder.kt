// Stands for Tink's KeysetHandle (primitive = getPrimitive).
package keyset

import com.google.crypto.tink.KeysetHandle

class KeysetHandleHolder(private val handle: KeysetHandle) {
    fun <P> primitive(type: Class<P>): P = handle.getPrimitive(type)
}
