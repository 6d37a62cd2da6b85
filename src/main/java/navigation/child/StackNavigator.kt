/*
 * Base class for navigators that own one StackNavigation of untyped configurations.
 * createChildComponent binds a child stack to that navigation, starting from a single
 * configuration. pushConfiguration and trimStack then reshape that same stack.
 */
package navigation.child

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.arkivanov.decompose.ComponentContext

abstract class StackNavigator : KoinComponent {

    val navigationState = StackNavigation<Any>()

    /**
     * Resolves Koin from the global context, so Koin must already be started before any injection
     * happens.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    fun pushConfiguration(configuration: Any) {
        // Appends to the top without checking whether the configuration is already present.
        navigationState.navigate(onComplete = { _, _ -> }, transformer = { stack -> stack + configuration })
    }

    fun ComponentContext.createChildComponent(
        boundaryPolicy: KSerializer<*>?,
        initialConfiguration: Any,
        childFactory: (configuration: Any, componentContext: ComponentContext) -> Any
    ): Value<ChildStack<Any, Any>> {
        // Every child the stack creates, including recreated ones, receives a lifecycle-logging
        // context.
        val wrappedFactory: (Any, ComponentContext) -> Any = { configuration, componentContext ->
            val scopedCtx = ScopedComponentContext(configuration, componentContext)
            childFactory(configuration, scopedCtx)
        }

        @Suppress("UNCHECKED_CAST")
        return childStack(
            navigationState,
            boundaryPolicy as KSerializer<Any>?,
            initialStack = { listOf(initialConfiguration) },
            childFactory = wrappedFactory
        )
    }

    // Drops the top entry unless it is the only one left.
    fun trimStack() {
        // For example, [A, B, C] becomes [A, B], while a stack of [A] is returned unchanged.
        navigationState.navigate(
            onComplete = { newStack, oldStack -> newStack.size < oldStack.size },
            transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack }
        )
    }
}
