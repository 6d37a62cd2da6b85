/*
 * Module-internal value carrying only a session identifier and compared by that id.
 */
package app.session

internal data class SessionDetails(
    val sessionId: String
)
