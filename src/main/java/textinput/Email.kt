package textinput

import androidx.compose.ui.text.input.TextFieldValue

/** The text of an email field. */
data class Email(val content: TextFieldValue)
