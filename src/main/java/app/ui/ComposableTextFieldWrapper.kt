/*
 * Keeps every argument of one AppUiUtils.OutlinedTextInput call so invoke can repeat it in the
 * same order, with the composer cast from its first argument.
 */
package app.ui

import H.c0_2
import M0.t_2
import Q.m_2
import Q.s_2
import app.keys.AppUiUtils
import c0.l_2

/** Recomposition callback that calls [AppUiUtils.OutlinedTextInput] again with its captured arguments. */
class ComposableTextFieldWrapper(
    val value: t_2,
    val onValueChange: (t_2) -> Unit,
    val modifier: l_2,
    val labelRes: String,
    val placeholderRes: String,
    val singleLine: Boolean,
    val keyboardOptions: c0_2,
    val maxLines: Int,
    val hint: String,
    val changedFlags: Int,
    val flags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        p2 as Int
        // The Int argument is unused; changedFlags reaches s_2.V with bit 0 set, and flags is
        // passed as it was stored.
        AppUiUtils.OutlinedTextInput(
            value,
            onValueChange,
            modifier,
            labelRes,
            placeholderRes,
            singleLine,
            keyboardOptions,
            maxLines,
            hint,
            composer,
            s_2.V(changedFlags or 1),
            flags,
        )
        return Unit
    }
}
