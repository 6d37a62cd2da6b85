// Stands for Firebase's ComponentFactory (R8-minified name z7.c_2), whose create() is named l().
package z7

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

interface c_2 : ComponentFactory<Any> {
    fun l(container: ComponentContainer): Any

    override fun create(container: ComponentContainer): Any = l(container)
}
