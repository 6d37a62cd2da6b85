package app.ui.nav

import app.resources.StringKey as a_2
import m0.e_2

/**
 * Pairs one navigation tab with the icon and label shown for it.
 */
data class MenuItem(val tab: NavTab, val icon: e_2, val label: a_2)
