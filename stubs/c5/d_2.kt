// Stands for Essenty's Lifecycle (R8-minified name c5.d_2); k() is subscribe(callbacks).
package c5

import com.arkivanov.essenty.lifecycle.Lifecycle

typealias d_2 = Lifecycle

fun Lifecycle.k(callbacks: Lifecycle.Callbacks) = subscribe(callbacks)
