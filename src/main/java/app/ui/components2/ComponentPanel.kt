/*
 * Re-invokes a filter composable with captured arguments as a (composer, changed) function: kind 0
 * calls AppHelpers.FilterContent and any other kind calls AppUiUtils.FilterPanel, both with the
 * same view model, state and modifier.
 */
package app.ui.components2

import app.keys.AppUiUtils
import runtime.Composer
import runtime.ComposerHelper
import app.reflect.AppHelpers
import ui.Modifier
import app.sync.WorkoutsFilterViewModel
import app.sync.WorkoutsState

class ComponentPanel(
    private val component: WorkoutsFilterViewModel,
    private val state: WorkoutsState,
    private val modifier: Modifier?,
    private val changedFlags: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any {
        val composerRef = composer as Composer
        changed as Int

        // The incoming changed value is only cast; the flags passed on come from the captured
        // changedFlags with bit 0 set, run through updateChangedFlags.
        when (kind) {
            0 -> AppHelpers.FilterContent(
                component,
                state,
                modifier,
                composerRef,
                ComposerHelper.updateChangedFlags(changedFlags or 1),
            )

            else -> AppUiUtils.FilterPanel(
                component,
                state,
                modifier,
                composerRef,
                ComposerHelper.updateChangedFlags(changedFlags or 1),
            )
        }
        return Unit
    }
}
