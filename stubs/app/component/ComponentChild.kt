// Stands for Decompose's Child.Created, a child with its instance.
package app.component

typealias ComponentChild = com.arkivanov.decompose.Child.Created<Any, Any>
