// Stands for Decompose's SimpleChildNavState (R8-minified name W4.q), over any configuration;
// q(configuration, status) takes the configuration as the callers hold it (Any?; never null).
package W4

import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.children.SimpleChildNavState

typealias q = SimpleChildNavState<Any>

fun q(configuration: Any?, status: ChildNavState.Status): SimpleChildNavState<Any> =
    SimpleChildNavState(configuration as Any, status)
