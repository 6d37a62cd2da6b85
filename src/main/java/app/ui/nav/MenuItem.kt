/*
 * Pairs a navigation tab with the icon and string key used to label it.
 */
package app.ui.nav

import app.resources.StringKey
import androidx.compose.ui.graphics.vector.ImageVector
data class MenuItem(val tab: NavTab, val icon: ImageVector, val label: StringKey)
