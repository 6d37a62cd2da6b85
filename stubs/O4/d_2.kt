// Stands for Decompose's ComponentContext (R8-minified name O4.d_2).
package O4

typealias d_2 = com.arkivanov.decompose.ComponentContext
