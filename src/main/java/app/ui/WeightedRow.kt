/*
 * Emits the inner field content, then a row of columnNumber cells spaced by 12. invoke takes
 * content, composer and flags from its three arguments and may add flag bits. It then either calls
 * composer.P() or emits the content and the row through an inlined layout sequence.
 */
package app.ui

import A.l0_2
import A.l_2
import Q.B0_2
import Q.m_2
import Q.r_2
import Q.s_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.components.UiHelpers
import com.revenuecat.purchases.c_2
import v0.V_2

/**
 * Decoration content that hands the inner text field to [UiHelpers.InnerTextFieldSlot] and lays out
 * [columnNumber] equally weighted [UiHelpers.CodeCell]s in a row spaced by 12.
 */
class WeightedRow(
    val columnNumber: Int,
    val body: DispatchPolicy,
    val columnTitle: String,
    val table: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnContent = p1 as (m_2, Int) -> Unit
        val composer = p2 as m_2
        var flags = (p3 as Number).toInt()
        // When bits 1 and 2 are both clear, one of them is set from composer.i(columnContent): for
        // flags 0, a true result gives 4 and a false one gives 2.
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as r_2).i(columnContent)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4, so the test holds only when bits 1 and 4 are set and
        // bit 0 is clear, as with flags 18 or 22.
        if ((flags and 0x13) == 18 && (composer as r_2).B()) {
            composer.P()
        } else {
            // Only bits 1 to 3 (mask 0xe) are handed on; for flags 22 that is 6.
            UiHelpers.InnerTextFieldSlot(columnContent, composer, flags and 0xe)
            val spacing = l_2.g(12)
            val rowComposer = composer as r_2
            // Inlined row layout: open the groups, create or reuse the node and apply its measure policy.
            rowComposer.V(693286680)
            val modifier = c0.i_2.z
            val measurePolicy = l0_2.a(spacing, c0.a_2.H, rowComposer)
            rowComposer.V(-1323940314)
            val compositeKeyHash = rowComposer.P
            val localMap = rowComposer.p()
            val constructor = x0.i_2.b
            val materializer = V_2.i(modifier)
            if (rowComposer.a !is Q.d_2) {
                s_2.H()
            }
            rowComposer.Y()
            if (rowComposer.O) {
                rowComposer.o(constructor)
            } else {
                rowComposer.k0()
            }
            s_2.T(rowComposer, x0.i_2.e, measurePolicy)
            s_2.T(rowComposer, x0.i_2.d, localMap)
            val setCompositeKeyHash = x0.i_2.f
            // The hash captured from rowComposer.P is compared with K(), so c_2.x runs when the
            // two differ or when O is set.
            if (rowComposer.O || rowComposer.K() != compositeKeyHash) {
                c_2.x(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
            }
            c_2.y(0, materializer, B0_2(rowComposer), rowComposer, 2058660585)
            rowComposer.V(1885055469)
            // A columnNumber of 0 or less emits no cells.
            for (column in 0 until columnNumber) {
                if (!(1.0f > 0.0)) {
                    val s = c_2.o("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(s.toString())
                }
                val element = LayoutWeightElement(kc.a_2.n(1.0f, Float.MAX_VALUE), true)
                UiHelpers.CodeCell(column, columnTitle, body, table, element, rowComposer, 0)
            }
            c_2.B(rowComposer, false, false, true, false)
            rowComposer.t(false)
        }
        return Unit
    }
}
