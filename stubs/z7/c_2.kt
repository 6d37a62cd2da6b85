// Stands for Firebase's ComponentFactory (R8-minified name z7.c_2), whose create() is named l()
// and receives the container through the A0.b_2 adapter.
package z7

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

interface c_2 : ComponentFactory<Any> {
    fun l(container: A0.b_2): Any

    override fun create(container: ComponentContainer): Any = l(A0.b_2(container))
}
