/*
 * Replays one of four composable calls as a two-argument function: type picks the target, and
 * value is cast to the type that target takes.
 */
package app.ui

import Q.m_2
import Q.s_2
import app.components.UiHelpers
import app.navigation.RootNavigation
import app.personaldata.OnboardingComponent
import app.profile.dialog.ExportViewModel
import app.root.RootComponent
import app.ui.compose3.subscribeDialogs
import app.util3.AppUtils

/**
 * Recomposition callback shared by several composables; [type] selects the one that is called
 * again with [value] and the updated [flags].
 */
class ComposableSlot(
    val flags: Int,
    val type: Int,
    val value: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        p2 as Int
        // Types 0, 1 and 2 are matched exactly. Any other type, such as 7, reaches RootContent, so
        // value must then be a RootComponent or the cast throws ClassCastException.
        when (type) {
            0 -> UiHelpers.InnerTextFieldSlot(value as (m_2, Int) -> Unit, composer, s_2.V(flags or 1))
            1 -> AppUtils.ComponentContent(value as OnboardingComponent, composer, s_2.V(flags or 1))
            2 -> (value as ExportViewModel).subscribeDialogs(composer, s_2.V(flags or 1))
            else -> RootNavigation.RootContent(value as RootComponent, composer, s_2.V(flags or 1))
        }
        return Unit
    }
}
