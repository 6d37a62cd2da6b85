// Stands for Essenty's LifecycleOwner.coroutineScope() (lifecycle-coroutines) under the names the
// code gives it: a scope on the main dispatcher, cancelled when the component is destroyed.
package app.lifecycle

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

fun LifecycleOwner.getComponentScope(): CoroutineScope = coroutineScope()

val LifecycleOwner.componentScope: CoroutineScope @JvmName("componentScopeValue") get() = coroutineScope()
