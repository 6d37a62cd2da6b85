/*
 * Immutable snapshot of the entered email and whether a submission is running.
 */
package app.auth

import textinput.Email

data class EmailState(
    val email: Email,
    val isLoading: Boolean,
)
