package app.ui.components3

import A.m0_2
import N.r0_2
import Q.Composer
import Q.ComposerImpl
import m0.ImageVector

/**
 * Button icon content.
 *
 * @param size Size of the icon.
 * @param tint Tint of the icon.
 */
class ButtonIconLambda(
    val size: Float,
    val imageVector: ImageVector,
    val tint: Long
) : (m0_2, Composer, Int) -> Unit
{
    override fun invoke(
        scope: m0_2,
        composer: Composer,
        changed: Int
    ) {
        // Drawing is skipped when changed has 0x10 set and 0x01 clear (for example 0x10 or 0x12)
        // and B() is true. The icon has no content description.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).B()) {
            composer.P()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.i(c0.i_2.z, size);
            r0_2.b(imageVector, null, modifier, tint, composer, 48, 0);
        }
    }
}
