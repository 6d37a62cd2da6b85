// Stands for Kotlin's Unit, as an R8-merged lambda returns it.
package app.result

object EmptyResult {
    val VALUE = Unit
}
