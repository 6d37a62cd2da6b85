// Stands for Decompose's ChildNavState.Status (R8-minified name W4.d_2).
package W4

typealias d_2 = com.arkivanov.decompose.router.children.ChildNavState.Status
