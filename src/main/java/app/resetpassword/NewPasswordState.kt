/*
 * Holds the password field's contents and whether a reset request is running.
 */
package app.resetpassword

import androidx.compose.ui.text.input.TextFieldValue


data class NewPasswordState(
    val password: TextFieldValue,
    val isLoading: Boolean
)
