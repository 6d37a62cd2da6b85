// Stands for Decompose's SimpleChildNavState (R8-minified name W4.q), over any configuration.
package W4

typealias q = com.arkivanov.decompose.router.children.SimpleChildNavState<Any>
