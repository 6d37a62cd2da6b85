// Stands for Decompose's Cancellation (R8-minified name D5.i_2).
package D5

typealias i_2 = com.arkivanov.decompose.Cancellation
