/*
 * Failure status that holds the mapped error; it prints as Error(error=...).
 */
package friends

import app.error.ExceptionModel

data class ErrorState(val error: ExceptionModel) : FriendsStatus {
    override fun toString(): String = "Error(error=$error)"
}
