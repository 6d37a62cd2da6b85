/*
 * Adapts a Kotlin function to a Play services task success listener; for every type value the
 * result is forwarded to callback unchanged.
 */
package app.root

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallback(
    val type: Int,
    val callback: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                callback(result)
            }
            else -> callback(result)
        }
    }
}
