package app.ui.compose3

import app.icons.IconVector

// The icons some screens build on first use; BottomNavBar keeps its workouts and friends icons
// here.

@JvmField
var firstCachedIcon: IconVector? = null

@JvmField
var secondCachedIcon: IconVector? = null
