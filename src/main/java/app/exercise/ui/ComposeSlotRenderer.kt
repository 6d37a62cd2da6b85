/*
 * Renders one of three composables for an exercise list component when Compose invokes it with a
 * composer. Kind 0 draws ActiveWorkoutScreen, kind 1 draws CameraPermissionRow, and any other
 * value draws ActionButtonBar. Each branch passes the same component, the same modifier and the
 * stored flags with bit 1 set, run through updateChangedFlags.
 */
package app.exercise.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import exercise_list.ExerciseListComponent
import app.ui.compose3.ActiveWorkoutScreen
import app.ui.compose3.CameraPermissionRow
import app.ui.compose3.ActionButtonBar
import kotlin.jvm.functions.Function2

class ComposeSlotRenderer(
    val component: ExerciseListComponent,
    val modifier: Modifier,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        p2 as Int
        // Any kind other than 0 or 1, negative values included, falls through to ActionButtonBar.
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ActiveWorkoutScreen(component, modifier, composer, flags)
            }

            1 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                CameraPermissionRow(component, modifier, composer, flags)
            }

            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ActionButtonBar(component, modifier, composer, flags)
            }
        }
    }
}
