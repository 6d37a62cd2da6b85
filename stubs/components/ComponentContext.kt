// Stands for Decompose's ComponentContext.
package components

typealias ComponentContext = com.arkivanov.decompose.ComponentContext
