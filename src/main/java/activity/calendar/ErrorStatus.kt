/*
 * Failed-load status carrying the mapped error, printed as Error(error=...).
 */
package activity.calendar

import app.error.ExceptionModel

data class ErrorStatus(val error: ExceptionModel) : Status {
    override fun toString(): String = "Error(error=$error)"
}
