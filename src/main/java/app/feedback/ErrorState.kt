/*
 * Screen state that carries a message for a failed operation.
 */
package app.feedback

data class Error(
    val message: String
): ScreenState
