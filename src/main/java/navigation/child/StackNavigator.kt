package navigation.child

import Y4.a
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.google.android.gms.internal.play_billing.y_2

abstract class StackNavigator : xd.b_2 {

    val navigationState = Y4.b_2<Any>()

    override fun a(): f8.s_2 = xd.a_2.a()

    fun pushConfiguration(configuration: Any) {
        navigationState.a({ _, _ -> }, { stack -> stack + configuration })
    }

    fun O4.d_2.createChildComponent(
        boundaryPolicy: Lc.a_2<*>?,
        initialConfiguration: Any,
        childFactory: (configuration: Any, componentContext: O4.d_2) -> Any
    ): Value<ChildStack<Any, Any>> {
        // Every child built here gets the logging wrapper, whatever configuration the navigation
        // state supplies.
        val wrappedFactory: (Any, O4.d_2) -> Any = { configuration, componentContext ->
            val scopedCtx = ScopedComponentContext(configuration, componentContext)
            childFactory(configuration, scopedCtx)
        }

        return y_2.q(
            this,
            navigationState,
            boundaryPolicy as Lc.a_2<Any>?,
            { y_2.M(initialConfiguration) },
            wrappedFactory
        )
    }

    /** Moves [configuration] to the top, dropping any entry of the same class. */
    fun bringToFront(configuration: Any) {
        navigationState.a({ _, _ -> }, { stack -> stack.filterNot { it::class == configuration::class } + configuration })
    }

    // Drops the top entry unless it is the only one left.
    fun trimStack() {
        // The predicate holds only when the stack shrank; a one-entry stack comes back unchanged,
        // so it is false.
        navigationState.a(
            { newStack, oldStack -> newStack.size < oldStack.size },
            { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack }
        )
    }
}
