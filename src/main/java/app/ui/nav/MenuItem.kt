package app.ui.nav

import gb.a_2
import m0.e_2

/**
 * Pairs one navigation tab with the icon and label shown for it.
 */
data class MenuItem(val item: NavTab, val icon: e_2, val label: a_2)
