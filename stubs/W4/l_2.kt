// Stands for Decompose's NavState (R8-minified name W4.l_2): a() is its children list.
package W4

import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.children.NavState

interface l_2 : NavState<Any> {
    fun a(): List<ChildNavState<Any>>

    override val children: List<ChildNavState<Any>> get() = a()
}
