package app.personaldata

import app.picker.PickerComponent

/**
 * Wraps the age picker component as an AuthService child entry.
 */
data class AgePickerChild(
    val component: PickerComponent
) : AuthService
