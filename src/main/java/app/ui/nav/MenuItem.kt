package app.ui.nav

import app.resources.StringKey as a_2
import androidx.compose.ui.graphics.vector.ImageVector
/**
 * Pairs one navigation tab with the icon and label shown for it.
 */
data class MenuItem(val tab: NavTab, val icon: ImageVector, val label: a_2)
