// Stands for Firebase's ComponentContainer (R8-minified name A0.b_2); d() is get(qualified).
// An adapter, since the callers call d() as a member.
package A0

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

class b_2(private val container: ComponentContainer) {
    fun <T> d(qualified: Qualified<T>): T = container.get(qualified)
}
