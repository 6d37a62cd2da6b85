package app.ui.components3

import Q.Composer
import Q.s_2
import c0.l_2
import primary.PrimaryButtons

/**
 * Recomposes [PrimaryButtons.PrimaryButton] with the captured arguments.
 *
 * @param text Text of the button.
 * @param onClick Called when the button is clicked.
 * @param modifier Modifier for the button.
 * @param changedFlags Change bitmask of the original call.
 * @param defaultFlags Default-argument bitmask of the original call.
 */
class TextClickLambda(
    val text: String,
    val onClick: () -> Unit,
    val modifier: l_2?,
    val enabled: Boolean,
    val checked: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit
{
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Only the captured arguments reach PrimaryButton, and the incoming changed value is
        // dropped. changedFlags has its lowest bit forced on, so the value handed to s_2.V is
        // always odd.
        PrimaryButtons.PrimaryButton(
            text,
            onClick,
            modifier,
            enabled,
            checked,
            composer,
            s_2.V(changedFlags or 1),
            defaultFlags
        );
    }
}
