/*
 * Common shape of user-facing errors; the implementations here declare both fields non-null.
 */
package app.error

sealed interface ExceptionModel {
    val message: String?
    val title: String?
}
