package app.ui.activity

import androidx.compose.ui.graphics.vector.ImageVector

/** The activity tab's icon, built on first use. */
var activityIcon: ImageVector? = null
