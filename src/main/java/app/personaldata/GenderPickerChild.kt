package app.personaldata

import app.gender.GenderPickerComponent

/**
 * Wraps the gender picker component as an AuthService child entry.
 */
data class GenderPickerChild(
    val component: GenderPickerComponent
) : AuthService
