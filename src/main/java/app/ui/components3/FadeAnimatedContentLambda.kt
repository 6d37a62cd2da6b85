package app.ui.components3

import A.t_2
import F0.z_2
import N.u1_2
import Q.B0_2
import Q.Composer
import Q.ComposerImpl
import Q.s_2
import T0.n_2
import text.Texts
import u.h_2
import v0.V_2

/**
 * Content of the fade animation: a progress indicator while the target state is true, the text otherwise.
 *
 * @param text Text shown when not loading.
 * @param style Text style; its font size also sizes the progress indicator.
 * @param color Color of the text and of the progress indicator.
 */
class FadeAnimatedContentLambda(
    val text: String,
    val style: z_2,
    val color: Long
) : (h_2, Boolean, Composer, Int) -> Unit
{
    override fun invoke(
        scope: h_2,
        targetState: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val center = c0.a_2.D
        val modifier = c0.i_2.z
        // When true, only the progress indicator is drawn; when false, only the text. Each branch
        // passes its own key to V and ends with t(false).
        if (targetState) {
            val impl = composer as ComposerImpl
            impl.V(-1516962487)
            val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            // Inlined box layout holding the centered progress indicator.
            impl.V(733328855)
            val measurePolicy = t_2.c(center, false, impl)
            impl.V(-1323940314)
            val compositeKeyHash = impl.P
            val localMap = impl.p()
            val nodeFactory = x0.i_2.b
            val materializer = V_2.i(boxModifier)
            if (impl.a !is Q.d_2) {
                s_2.H()
            }
            impl.Y()
            if (impl.O) {
                impl.o(nodeFactory)
            } else {
                impl.k0()
            }
            s_2.T(impl, x0.i_2.e, measurePolicy)
            s_2.T(impl, x0.i_2.d, localMap)
            val setCompositeKeyHash = x0.i_2.f
            // The hash is passed on when O holds or when K() differs from the value read before
            // the node branch.
            if (impl.O || impl.K() != compositeKeyHash) {
                com.revenuecat.purchases.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }
            com.revenuecat.purchases.c_2.y(0, materializer, B0_2(impl), impl, 2058660585)
            // The indicator is twice the value n_2.c derives from style.a.b, so it scales with the
            // text style. For example, a derived 14 gives an indicator of 28.
            u1_2.b(androidx.compose.foundation.layout.d_2.i(modifier, n_2.c(style.a.b) * 2), color, 0.0f, 0L, 0, impl, 0, 28);
            com.revenuecat.purchases.c_2.B(impl, false, true, false, false)
            impl.t(false)
        } else {
            val impl = composer as ComposerImpl
            impl.V(-1516472997)
            // The text modifier starts from the same center alignment used for the indicator's
            // box, so both states sit in the same place.
            val textModifier = androidx.compose.foundation.layout.d_2.n(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.b_2.a.a(modifier, center),
                        16f,
                        Float.NaN
                    ),
                    1.0f
                ),
                c0.a_2.I,
                2
            )
            val textAlign = R0.i_2(3)
            // Text and indicator share color, so switching states keeps the same tint.
            Texts.Text(text, style, textModifier, color, textAlign, 1, 0, impl, 196608, 64);
            impl.t(false)
        }
    }
}
