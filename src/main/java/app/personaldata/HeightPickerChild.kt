package app.personaldata

import app.health.ui.HeightPickerComponent

/**
 * Wraps the height picker component as an AuthService child entry.
 */
data class HeightPickerChild(
    val component: HeightPickerComponent
) : AuthService
