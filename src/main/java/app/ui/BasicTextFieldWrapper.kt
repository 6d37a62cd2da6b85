/*
 * Keeps every argument of one AppHelpers.EditTextField call so the call can be replayed as a
 * two-argument function taking the composer and an Int.
 */
package app.ui

import M0.t_2
import Q.m_2
import Q.s_2
import app.reflect.AppHelpers
import c0.l_2

/** Recomposition callback that calls [AppHelpers.EditTextField] again with its captured arguments. */
class BasicTextFieldWrapper(
    val value: t_2,
    val onValueChange: (t_2) -> Unit,
    val modifier: l_2,
    val label: String,
    val placeholder: String,
    val maxLines: Int,
    val hint: String,
    val changedFlags: Int,
    val flags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        p2 as Int
        // The Int argument is cast but never read; changedFlags goes through s_2.V with bit 0 set,
        // while flags is passed as stored.
        AppHelpers.EditTextField(
            value,
            onValueChange,
            modifier,
            label,
            placeholder,
            maxLines,
            hint,
            composer,
            s_2.V(changedFlags or 1),
            flags,
        )
        return Unit
    }
}
