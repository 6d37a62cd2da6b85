/*
 * Stores every argument of an IconButtonUtils.clickableIcon call, so that invoking it with a
 * Composer repeats that call with the captured values and flags.
 */
package app.ui.components3

import Q.Composer
import Q.s_2
import c0.l_2
import common.IconButtonUtils
import m0.ImageVector

/**
 * Recomposes [IconButtonUtils.clickableIcon] with the captured arguments.
 */
class ImageButtonLambda(
    val imageVector: ImageVector,
    val onClick: () -> Unit,
    val modifier: l_2?,
    val enabled: Boolean,
    val containerColor: Long,
    val elevation: Float,
    val contentColor: Long,
    val borderWidth: Float,
    val cornerRadius: Float,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit
{
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Arguments follow the order in which the fields are declared, with composer placed before
        // the flags. changedFlags or 1 sets bit 0, so 4 becomes 5, before it goes through s_2.V,
        // and defaultFlags is passed as is.
        IconButtonUtils.clickableIcon(
            imageVector,
            onClick,
            modifier,
            enabled,
            containerColor,
            elevation,
            contentColor,
            borderWidth,
            cornerRadius,
            composer,
            s_2.V(changedFlags or 1),
            defaultFlags
        );
    }
}
