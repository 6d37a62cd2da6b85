// Stands for the Lifecycle.Callbacks that Essenty's Lifecycle.subscribe(onCreate, ...) builds from
// its six optional callbacks (R8-minified name c5.e_2).
package c5

import com.arkivanov.essenty.lifecycle.Lifecycle

class e_2(
    private val onCreate: (() -> Unit)?,
    private val onStart: (() -> Unit)?,
    private val onResume: (() -> Unit)?,
    private val onPause: (() -> Unit)?,
    private val onStop: (() -> Unit)?,
    private val onDestroy: (() -> Unit)?,
) : Lifecycle.Callbacks {
    override fun onCreate() { onCreate?.invoke() }
    override fun onStart() { onStart?.invoke() }
    override fun onResume() { onResume?.invoke() }
    override fun onPause() { onPause?.invoke() }
    override fun onStop() { onStop?.invoke() }
    override fun onDestroy() { onDestroy?.invoke() }
}
