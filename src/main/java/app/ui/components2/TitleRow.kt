/*
 * Passes the captured title, modifier, colors, subtitle, highlight flag, click callback and
 * defaultFlags, together with the composer, to y_2.d.
 */
package app.ui.components2

import runtime.Composer
import runtime.ComposerHelper
import ui.Modifier

class TitleRow(
    private val title: String,
    private val modifier: Modifier?,
    private val color: Long,
    private val subtitle: String?,
    private val subtitleColor: Long,
    private val highlighted: Boolean?,
    private val onClick: (() -> Any?)?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any {
        val composerRef = composer as Composer
        (changed as Int)

        // The incoming changed value is not used; flags come from the captured changedFlags with
        // bit 0 set, run through updateChangedFlags.
        val flags = ComposerHelper.updateChangedFlags(changedFlags or 1)
        com.google.android.gms.internal.play_billing.y_2.d(
            title, modifier, color, subtitle,
            subtitleColor, highlighted, onClick,
            composerRef, flags, defaultFlags,
        )

        return Unit
    }
}
