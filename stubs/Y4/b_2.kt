// Stands for Decompose's StackNavigation (R8-minified name Y4.b_2); a() is navigate() with the
// completion callback first.
package Y4

import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.StackNavigator

typealias b_2<C> = StackNavigation<C>

fun <C : Any> b_2(): StackNavigation<C> = StackNavigation()

fun <C : Any> StackNavigator<C>.a(onComplete: (List<C>, List<C>) -> Unit, transformer: (List<C>) -> List<C>) =
    navigate(transformer, onComplete)
