// Stands for Decompose's ComponentContext (O4.d_2 under the name the reconstruction gave it).
package O4

typealias ComponentContext = com.arkivanov.decompose.ComponentContext
