// Stands for a library's immutable set of int flags, taken from a SparseBooleanArray.
package flags

import android.util.SparseBooleanArray

class FlagSet(private val flags: SparseBooleanArray) {
    fun contains(flag: Int): Boolean = flags.get(flag)
}
