package app.ui.nav

import features.main.navigation.Config

/** The Main screen's tabs are its navigation configurations. */
typealias NavTab = Config
