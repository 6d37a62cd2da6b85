// Stands for Decompose's ChildSlot.
package app.slot

typealias ChildSlot = com.arkivanov.decompose.router.slot.ChildSlot<Any, Any>
