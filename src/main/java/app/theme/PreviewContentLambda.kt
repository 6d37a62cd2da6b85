/*
 * A composable content function object whose behaviour is picked by kind. Kind 0 calls content as
 * is. Kind 1 passes AppLocals.LocalTypography to m, casts the result to AppTypography, and hands
 * bodyMediumBold with a kind-0 wrapper of the same content to t2_2.a. Kind 2 and any other value
 * emit a layout node inline, with content inside, under a modifier that differs per branch. Each
 * branch first checks the changed flags and may skip; otherwise kinds 0, 2 and the rest call
 * content with 0 as its flags.
 */
package app.theme

import A.t_2
import N.t2_2
import Q.B0_2
import Q.m_2
import Q.r_2
import Q.s_2
import app.di2.ModuleLambdas
import c0.i_2
import v0.V_2

/**
 * kind is not checked on construction, so every value other than 0, 1 and 2, negatives included,
 * takes the else branch.
 */
class PreviewContentLambda(
    val content: (m_2, Int) -> Unit,
    val kind: Int,
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        // Each branch skips when nothing changed and the composer allows skipping.
        when (kind) {
            0 -> {
                // Only the low two bits of changed count. For changed = 6, 6 and 3 = 2, so B()
                // decides whether to skip; for changed = 7 the result is 3 and content runs. The
                // cast to r_2 happens only when that first test passes.
                if ((changed and 3) == 2 && (composer as r_2).B()) {
                    composer.P()
                } else {
                    content(composer, 0)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as r_2).B()) {
                    composer.P()
                } else {
                    val composerImpl = composer as r_2
                    // The cast throws ClassCastException if the value read for LocalTypography is
                    // not an AppTypography.
                    val typography = composerImpl.m(AppLocals.LocalTypography) as AppTypography
                    t2_2.a(
                        typography.bodyMediumBold,
                        Y.g_2.b(composerImpl, -1022642174, PreviewContentLambda(content, 0)),
                        composerImpl,
                        48,
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && (composer as r_2).B()) {
                    composer.P()
                } else {
                    // The only nonzero value passed with i_2.z is 8.0F, whereas the else branch
                    // calls a_2.l with 12.0F.
                    val modifier = androidx.compose.foundation.layout.a_2.m(i_2.z, 8.0F, 0.0F, 0.0F, 0.0F, 14)
                    val composerImpl = composer as r_2
                    // Box layout node wrapping the content, emitted inline.
                    composerImpl.V(733328855)
                    val measurePolicy = t_2.c(c0.a_2.z, false, composerImpl)
                    composerImpl.V(-1323940314)
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val factory = x0.i_2.b
                    val materializer = V_2.i(modifier)
                    if (composerImpl.a !is Q.d_2) {
                        s_2.H()
                    }
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.k0()
                    }
                    s_2.T(composerImpl, x0.i_2.e, measurePolicy)
                    s_2.T(composerImpl, x0.i_2.d, localMap)
                    val setCompoundHash = x0.i_2.f
                    if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
                        com.revenuecat.purchases.c_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                    }
                    com.revenuecat.purchases.c_2.y(0, materializer, B0_2(composerImpl), composerImpl, 2058660585)
                    content(composerImpl, 0)
                    // Four t calls follow content, in the order false, true, false, false. The
                    // else branch repeats this sequence after the same V(733328855) and
                    // V(-1323940314) calls, so a change to either copy must be mirrored in the
                    // other.
                    composerImpl.t(false)
                    composerImpl.t(true)
                    composerImpl.t(false)
                    composerImpl.t(false)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as r_2).B()) {
                    composer.P()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(i_2.z, 12.0F, 0.0F, 2)
                    val composerImpl = composer as r_2
                    composerImpl.V(-1647495128)
                    // Remembered draw block, created once per composition.
                    var drawBlock: Any? = composerImpl.K()
                    // When K() yields the Q.l_2.a marker, a fresh ModuleLambdas(19) is built and
                    // passed to h0. Any other value is reused as the draw block.
                    if (drawBlock == Q.l_2.a) {
                        drawBlock = ModuleLambdas(19)
                        composerImpl.h0(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = drawBlock as (Any?) -> Unit
                    composerImpl.t(false)
                    // previewModifier joins the 12.0F padded modifier with onDraw, and it, not
                    // paddedModifier, is what materializer receives below.
                    val previewModifier = androidx.compose.ui.draw.a_2.c(paddedModifier, onDraw)
                    // Box layout node wrapping the content, emitted inline.
                    composerImpl.V(733328855)
                    val measurePolicy = t_2.c(c0.a_2.z, false, composerImpl)
                    composerImpl.V(-1323940314)
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val factory = x0.i_2.b
                    val materializer = V_2.i(previewModifier)
                    if (composerImpl.a !is Q.d_2) {
                        s_2.H()
                    }
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.k0()
                    }
                    s_2.T(composerImpl, x0.i_2.e, measurePolicy)
                    s_2.T(composerImpl, x0.i_2.d, localMap)
                    val setCompoundHash = x0.i_2.f
                    if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
                        com.revenuecat.purchases.c_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                    }
                    com.revenuecat.purchases.c_2.y(0, materializer, B0_2(composerImpl), composerImpl, 2058660585)
                    content(composerImpl, 0)
                    composerImpl.t(false)
                    composerImpl.t(true)
                    composerImpl.t(false)
                    composerImpl.t(false)
                }
            }
        }
    }
}
