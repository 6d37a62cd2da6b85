package app.ui.components3

import A.m0_2
import N.u1_2
import Q.Composer
import Q.ComposerImpl
import controls.ColorConverter
import icons.VectorIcons
import m0.ImageVector
import app.theme.LocalThemeColors
import theme.ThemeColors
import util.AppUtils

/**
 * Button loading/icon content.
 *
 * @param loading Whether the button is in a loading state.
 * @param enabled Whether the button is enabled; a disabled icon is drawn faded.
 * @param icon Icon shown when not loading.
 */
class LoadingOrIconLambda(
    val loading: Boolean,
    val enabled: Boolean,
    val icon: ImageVector
) : (m0_2, Composer, Int) -> Unit
{
    override fun invoke(
        scope: m0_2,
        composer: Composer,
        changed: Int
    ) {
        // Content is drawn unless changed masked with 0x11 equals 16 and B() is true.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).B()) {
            composer.P()
        } else {
            val modifier = c0.i_2.z
            // While loading, enabled has no effect. Both branches use the same 36f size, so the
            // slot keeps its footprint when the state switches.
            if (loading) {
                val impl = composer as ComposerImpl
                impl.V(280863348)
                val sized = androidx.compose.foundation.layout.d_2.i(modifier, 36f)
                impl.V(470003896)
                // The indicator color is read from the current ThemeColors and converted with
                // ColorConverter.toComposeColor.
                val colors = impl.m(LocalThemeColors.local) as ThemeColors
                impl.t(false)
                u1_2.b(sized, ColorConverter.toComposeColor(colors.indicatorColor), 0.0f, 0L, 0, impl, 6, 28);
                impl.t(false)
            } else {
                val impl = composer as ComposerImpl
                impl.V(281052386)
                // A disabled icon gets alpha 0.2 instead of 1.0, applied before sizing.
                val sized = androidx.compose.foundation.layout.d_2.i(AppUtils.alpha(modifier, if (enabled) 1.0f else 0.2f), 36f)
                VectorIcons.VectorIcon(icon, null, sized, null, impl, 48, 120);
                impl.t(false)
            }
        }
    }
}
