// Stands for an R8-merged holder of library functions (R8-minified name p4.e_2): C() is Essenty's
// LifecycleOwner.coroutineScope(), t() is GoogleIdTokenCredential.createFrom().
package p4

import android.os.Bundle
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineScope

object e_2 {
    fun C(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope()

    fun t(data: Bundle): GoogleIdTokenCredential = GoogleIdTokenCredential.createFrom(data)
}
