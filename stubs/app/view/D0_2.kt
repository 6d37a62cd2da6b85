// Stands for androidx.core's WindowInsetsControllerCompat (R8-minified name app.view.D0_2, placed in
// app.view). a is its private implementation, whose methods R8 inlined into the caller; here the
// controller itself, whose public methods hand on to it: F() isAppearanceLightStatusBars, E()
// isAppearanceLightNavigationBars, Y(light) setAppearanceLightNavigationBars, and a(light) on the
// controller setAppearanceLightStatusBars.
package app.view

import androidx.core.view.WindowInsetsControllerCompat

typealias D0_2 = WindowInsetsControllerCompat

val WindowInsetsControllerCompat.a: WindowInsetsControllerCompat get() = this

fun WindowInsetsControllerCompat.a(light: Boolean) { isAppearanceLightStatusBars = light }

fun WindowInsetsControllerCompat.F(): Boolean = isAppearanceLightStatusBars

fun WindowInsetsControllerCompat.E(): Boolean = isAppearanceLightNavigationBars

fun WindowInsetsControllerCompat.Y(light: Boolean) { isAppearanceLightNavigationBars = light }
