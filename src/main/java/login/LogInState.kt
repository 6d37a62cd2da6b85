/*
 * Immutable snapshot of the log-in form and its two loading flags. isFormValid is computed once
 * for each instance, when it is created or copied, from an email pattern match and a non-blank
 * password.
 */
package login

import androidx.compose.ui.text.input.TextFieldValue

import java.util.regex.Pattern

data class LogInState(
    val email: TextFieldValue,
    val password: TextFieldValue,
    val isLoading: Boolean,
    val isLogInWithGoogleLoading: Boolean,
) {
    // a well-formed email address and a non-blank password
    val isFormValid: Boolean =
        Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
            .matcher(email.text).matches() && !password.text.isBlank()
}
