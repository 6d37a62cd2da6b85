/*
 * Connection-failure model that ErrorReporter turns into a false connection state instead of an
 * error.
 */
package app.error

data class NetworkConnectionExceptionModel(
    override val title: String,
    override val message: String,
) : ExceptionModel
