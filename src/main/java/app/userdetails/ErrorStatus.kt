/*
 * Status that carries the mapped error shown when the first activity load fails.
 */
package app.userdetails

import app.error.ExceptionModel

internal data class ErrorStatus(
    val error: ExceptionModel
) : UserDetailsStatus {
    override fun toString(): String = "Error(error=$error)"
}
