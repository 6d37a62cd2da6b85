/*
 * Two-argument function object that casts p1 to the composer and renders BottomSheetScaffold for
 * caseIndex 0 or BottomSheetContent for any other index, using the stored component and state.
 */
package app.workout

import app.keys.AppUiUtils
import friends.FriendsComponent

class ComponentLambda(
    private val component: FriendsComponent,
    private val state: c0.l_2,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Q.m_2
        p2 as Int
        when (caseIndex) {
            0 -> {
                // Bit 0 of the stored changed flags is set before they go through Q.s_2.V.
                val flags = Q.s_2.V(changedFlags or 1)
                AppUiUtils.BottomSheetScaffold(component, state, composer, flags)
            }
            else -> {
                val flags = Q.s_2.V(changedFlags or 1)
                AppUiUtils.BottomSheetContent(component, state, composer, flags)
            }
        }
        return Unit
    }
}
