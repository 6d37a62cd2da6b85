/*
 * Screen status that carries a mapped error model, printed as Error(...).
 */
package app.sync

import app.error.ExceptionModel

/**
 * Состояние ошибки.
 */
data class ErrorState(val error: ExceptionModel) : ScreenStatus {
    override fun toString(): String = "Error(error=$error)"
}
