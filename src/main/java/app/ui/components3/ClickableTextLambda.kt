package app.ui.components3

import F0.z_2
import Q.Composer
import Q.s_2
import c0.l_2
import util.AppUtils

/**
 * Recomposes [AppUtils.ClickableText] with the captured arguments.
 *
 * @param selected Whether this text is in an accented state.
 * @param changedFlags Change bitmask of the original call.
 * @param defaultFlags Default-argument bitmask of the original call.
 */
class ClickableTextLambda(
    val text: String,
    val onClick: () -> Unit,
    val modifier: l_2?,
    val enabled: Boolean,
    val selected: Boolean,
    val textStyle: Long,
    val shape: z_2?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit
{
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // textStyle here is a Long, not a style object, and is forwarded as is. The incoming
        // changed value is unused, and changedFlags is always sent with its lowest bit set.
        AppUtils.ClickableText(
            text,
            onClick,
            modifier,
            enabled,
            selected,
            textStyle,
            shape,
            composer,
            s_2.V(changedFlags or 1),
            defaultFlags
        );
    }
}
