// Stands for Essenty's LifecycleOwner.coroutineScope() (lifecycle-coroutines) under the name the
// reconstruction gave it (p4.componentScope): a scope on the main dispatcher, cancelled on destroy.
package p4

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

fun LifecycleOwner.componentScope(): CoroutineScope = coroutineScope()
