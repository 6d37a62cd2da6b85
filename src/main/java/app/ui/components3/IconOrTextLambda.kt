package app.ui.components3

import Q.Composer
import Q.s_2
import c0.l_2
import com.google.android.gms.internal.play_billing.y_2
import controls.IconButtons
import m0.ImageVector

/**
 * Recomposes an icon button (mode 0) or a text button (any other mode) with the captured arguments.
 *
 * @param payload [ImageVector] for mode 0, text otherwise.
 * @param onClick Called when clicked.
 * @param modifier Modifier for the button.
 * @param enabled Whether the button is enabled.
 * @param selected Whether the button is in a selected state.
 * @param changedFlags Change bitmask of the original call.
 */
class IconOrTextLambda(
    val payload: Any?,
    val onClick: () -> Unit,
    val modifier: l_2?,
    val enabled: Boolean,
    val selected: Boolean,
    val changedFlags: Int,
    val mode: Int
) : (Composer, Int) -> Unit
{
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Only mode 0 selects the icon button. Every other mode, negative ones included, takes the
        // text path.
        if (mode == 0)
        {
            // This cast throws if payload is null or not an ImageVector, so payload must match
            // mode.
            val icon = payload as ImageVector;
            IconButtons.iconButton(icon, onClick, modifier, enabled, selected, composer, s_2.V(changedFlags or 1));
        }
        else
        {
            val description = payload as String;
            // Neither path passes a defaultFlags argument. Both receive changedFlags with its
            // lowest bit set, and the incoming changed value is ignored.
            y_2.i(description, onClick, modifier, enabled, selected, composer, s_2.V(changedFlags or 1));
        }
    }
}
