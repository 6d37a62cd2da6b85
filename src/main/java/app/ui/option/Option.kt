package app.ui.option

import app.ui.icons.Icon

/**
 * Pairs an icon with the action run when it is tapped.
 */
data class Option(
    val icon: Icon,
    val onClick: () -> Unit
)
