/*
 * Keeps every argument of one AppUtils.AppTextField call, including its two changed words, so
 * invoke can repeat the call with the composer cast from its first argument.
 */
package app.ui

import H.c0_2
import M0.B_2
import M0.t_2
import Q.m_2
import Q.s_2
import app.util.AppUtils
import c0.l_2

/** Recomposition callback that calls [AppUtils.AppTextField] again with its captured arguments. */
class TextFieldWrapper(
    val value: t_2,
    val onValueChange: (t_2) -> Unit,
    val modifier: l_2,
    val label: String,
    val singleLine: Boolean,
    val keyboardOptions: c0_2,
    val maxLines: Int,
    val hint: String,
    val textStyle: B_2,
    val interactionSource: m0.e_2,
    val onAction: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val flags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        p2 as Int
        // Only changed gets bit 0 set before s_2.V. changed1 goes through s_2.V as stored and
        // flags is passed raw, while the Int argument to invoke is cast but never read.
        AppUtils.AppTextField(
            value,
            onValueChange,
            modifier,
            label,
            singleLine,
            keyboardOptions,
            maxLines,
            hint,
            textStyle,
            interactionSource,
            onAction,
            composer,
            s_2.V(changed or 1),
            s_2.V(changed1),
            flags
        )
        return Unit
    }
}
