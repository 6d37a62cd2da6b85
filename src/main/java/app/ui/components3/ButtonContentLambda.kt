/*
 * Draws a button's content. Unless the changed bits allow the short path, it sets up a box that
 * fills its parent and picks a color from colors according to selected. It then calls
 * ColorConverter.button with enabled and a content lambda that passes text, shape and that color
 * on to FadeAnimatedContentLambda. The box steps run in a fixed order: the measure policy and
 * local map are written before the content is added.
 */
package app.ui.components3

import A.m0_2
import A.t_2
import F0.z_2
import N.ButtonColors
import Q.B0_2
import Q.Composer
import Q.ComposerImpl
import Q.s_2
import controls.ColorConverter
import v0.V_2

/**
 * Button content: a full-size box that fades between the text and a progress indicator.
 *
 * @param text Button text.
 * @param shape Text style passed to the faded content.
 * @param selected Whether this button is selected.
 */
class ButtonContentLambda(
    val selected: Boolean,
    val colors: ButtonColors,
    val enabled: Boolean,
    val text: String,
    val shape: z_2
) : (m0_2, Composer, Int) -> Unit
{
    override fun invoke(
        scope: m0_2,
        composer: Composer,
        changed: Int
    ) {
        // The mask keeps bits 0x10 and 0x01, so a changed value of 0x10 gives 16 and may take the
        // short path, while 0x11 gives 17 and always builds the content.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).B()) {
            composer.P()
        } else {
            // A true selected takes colors.b and a false one takes colors.d; the chosen value
            // reaches the fade content as its color.
            val colorsContent = if (selected) colors.b else colors.d;
            val boxModifier = androidx.compose.foundation.layout.d_2.d(c0.i_2.z, 1.0f)
            val impl = composer as ComposerImpl
            // Inlined box layout holding the faded content.
            impl.V(733328855)
            val measurePolicy = t_2.c(c0.a_2.z, false, impl)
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
            if (impl.O || impl.K() != compositeKeyHash) {
                com.revenuecat.purchases.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }
            com.revenuecat.purchases.c_2.y(0, materializer, B0_2(impl), impl, 2058660585)
            // Of this class's fields, only enabled is passed directly; text, shape and the chosen
            // color travel inside the content lambda keyed -897923372.
            ColorConverter.button(
                enabled,
                null,
                null,
                0,
                Y.g_2.b(impl, -897923372, FadeAnimatedContentLambda(text, shape, colorsContent)),
                impl,
                24576,
                14
            );
            com.revenuecat.purchases.c_2.B(impl, false, true, false, false)
        }
    }
}
