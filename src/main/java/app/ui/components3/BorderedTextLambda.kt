package app.ui.components3

import A.e0_2
import F0.z_2
import Q.Composer
import Q.s_2
import c0.l_2
import controls.ColorConverter

/**
 * Recomposes [ColorConverter.borderedText] with the captured arguments.
 *
 * @param text Button text.
 * @param onClick Called when the button is clicked.
 * @param modifier Modifier for the button.
 * @param enabled Whether the button is enabled.
 * @param selected Whether the button is in a selected state.
 * @param changedFlags Change bitmask of the original call.
 * @param defaultFlags Default-argument bitmask of the original call.
 */
class BorderedTextLambda(
    val text: String,
    val onClick: () -> Unit,
    val modifier: l_2?,
    val enabled: Boolean,
    val selected: Boolean,
    val shape: z_2?,
    val textStyle: e0_2?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit
{
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The captured arguments pass straight through, with shape ahead of textStyle. The changed
        // parameter of invoke is ignored. changedFlags reaches s_2.V with its lowest bit set, so 0
        // becomes 1.
        ColorConverter.borderedText(
            text,
            onClick,
            modifier,
            enabled,
            selected,
            shape,
            textStyle,
            composer,
            s_2.V(changedFlags or 1),
            defaultFlags
        );
    }
}
