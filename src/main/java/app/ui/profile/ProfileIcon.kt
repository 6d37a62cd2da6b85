package app.ui.profile

import androidx.compose.ui.graphics.vector.ImageVector

/** The profile tab's icon, built on first use. */
var profileIcon: ImageVector? = null
