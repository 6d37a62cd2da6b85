package app.ui.compose3

import androidx.compose.ui.graphics.vector.ImageVector
// The icons some screens build on first use; BottomNavBar keeps its workouts and friends icons
// here.

@JvmField
var firstCachedIcon: ImageVector? = null

@JvmField
var secondCachedIcon: ImageVector? = null
