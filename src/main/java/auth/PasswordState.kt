/*
 * Holds the password field value with its optional error and flags whether the text has at least
 * eight characters.
 */
package auth

import androidx.compose.ui.text.input.TextFieldValue


internal data class PasswordState(
    val password: TextFieldValue,
    val errorMessage: String?,
) {
    val hasMinimumLength = password.text.length >= 8
}
