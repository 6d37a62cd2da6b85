package app.root

import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/** Holds the root stack's navigation; the root's children come from Koin. */
abstract class BaseNavigator : KoinComponent {
    val stateSource = StackNavigation<RootConfig>()
}

/** A main-thread scope that is cancelled when [component] is destroyed. */
internal fun getComponentScope(component: LifecycleOwner): CoroutineScope = component.coroutineScope()
