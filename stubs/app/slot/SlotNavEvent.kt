// Stands for Decompose's SlotNavigation.Event: the transformer of the slot's configuration.
package app.slot

typealias SlotNavEvent = com.arkivanov.decompose.router.slot.SlotNavigation.Event<Any>
