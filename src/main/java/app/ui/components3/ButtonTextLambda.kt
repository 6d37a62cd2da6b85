package app.ui.components3

import A.e0_2
import F0.z_2
import N.ButtonColors
import Q.Composer
import Q.s_2
import c0.l_2
import labeled.LabeledButtons

/**
 * Recomposes [LabeledButtons.LabeledButton] with the captured arguments.
 *
 * @param text Text of the button.
 * @param colors [ButtonColors] for the button.
 * @param onClick Called when the button is clicked.
 * @param modifier Modifier for the button.
 * @param changedFlags Change bitmask of the original call.
 * @param defaultFlags Default-argument bitmask of the original call.
 */
class ButtonTextLambda(
    val text: String,
    val colors: ButtonColors,
    val onClick: () -> Unit,
    val modifier: l_2?,
    val cornerRadius: Float,
    val enabled: Boolean,
    val loading: Boolean,
    val strokeWidth: Float,
    val textStyle: e0_2?,
    val shape: z_2?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit
{
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Every captured argument is forwarded unchanged. The caller's changed value is ignored,
        // and changedFlags always has its lowest bit set before it is passed on. defaultFlags goes
        // through as is.
        LabeledButtons.LabeledButton(text, colors, onClick, modifier, cornerRadius, enabled, loading, strokeWidth, textStyle, shape, composer, s_2.V(changedFlags or 1), defaultFlags);
    }
}
