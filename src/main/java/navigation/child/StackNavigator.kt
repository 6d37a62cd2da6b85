package navigation.child

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/** Base of the app's stack navigators: [C] is the configuration type, [T] the child type. */
abstract class StackNavigator<C : Any, T : Any> : KoinComponent {

    val navigationState = StackNavigation<C>()

    override fun getKoin(): Koin = GlobalContext.get()

    fun pushConfiguration(configuration: C) {
        navigationState.navigate(onComplete = { _, _ -> }, transformer = { stack -> stack + configuration })
    }

    fun createChildComponent(
        componentContext: O4.d_2,
        serializer: Lc.a_2<C>?,
        initialConfiguration: C,
        childFactory: (configuration: C, componentContext: O4.d_2) -> T
    ): Value<ChildStack<C, T>> {
        // Every child built here gets the logging wrapper, whatever configuration the navigation
        // state supplies.
        val wrappedFactory: (C, O4.d_2) -> T = { configuration, componentContext ->
            val scopedCtx = ScopedComponentContext(configuration, componentContext)
            childFactory(configuration, scopedCtx)
        }

        return componentContext.childStack(
            navigationState,
            serializer,
            { listOf(initialConfiguration) },
            childFactory = wrappedFactory
        )
    }

    // Drops the top entry unless it is the only one left.
    fun trimStack() {
        // The predicate holds only when the stack shrank; a one-entry stack comes back unchanged,
        // so it is false.
        navigationState.navigate(
            onComplete = { newStack, oldStack -> newStack.size < oldStack.size },
            transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack }
        )
    }
}
