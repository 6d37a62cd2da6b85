package app.di3

import androidx.compose.ui.text.input.TextFieldValue

/** The name field of the sign-up name step and the change-name screen. */
data class ScreenState(val name: TextFieldValue = TextFieldValue())
