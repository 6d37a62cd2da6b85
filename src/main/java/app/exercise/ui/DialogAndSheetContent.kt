/*
 * Draws one of two overlays for an exercise list component, chosen by kind: kind 0 draws an alert
 * dialog for an InvalidChild value, and any other kind draws a bottom sheet inside an
 * AppBaseActionViewScope. Both branches merge the change state of p1 into the flags and skip when
 * it is unchanged and the composer permits it. Otherwise each remembers a bound component method
 * as the dismiss callback, rebuilt only when the component instance changes or no value is stored
 * yet.
 */
package app.exercise.ui

import layout.AppBaseActionViewScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import exercise_list.ExerciseListComponent
import exercise_list.InvalidChild
import app.ui.compose3.AlertDialogContent
import app.ui.compose3.SheetContent
import app.reflect.AppHelpers
import resources.R
import kotlin.jvm.functions.Function3
import kotlin.reflect.KFunction

class DialogAndSheetContent(
    val component: ExerciseListComponent,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, flags: Any?) {
        when (kind) {
            0 -> {
                val any = p1 as InvalidChild
                val composer = p2 as Composer
                val changed = (flags as Number).toInt()
                var dirty = changed
                // If neither 2 nor 4 is set, the caller gave no verdict on the child, so the
                // composer compares it (by instance when 8 is set) and merges in 4 if it changed
                // or 2 if it did not.
                if ((changed and 6) == 0) {
                    val childChanged =
                        if ((changed and 8) == 0) composer.changed(any) else composer.changedInstance(any)
                    dirty = changed or (if (childChanged) 4 else 2)
                }
                // Skip when the child is unchanged and recomposition may be skipped
                val isSkipped = (dirty and 0x13) == 18 && composer.skipping
                // For flags 16 and an unchanged child, dirty is 18, and 18 and 0x13 equals 18, so
                // the group is skipped; flags 0 give 2 and always render.
                if (isSkipped) {
                    composer.skipToGroupEnd()
                } else {
                    // Any child other than InvalidChild throws NoWhenBranchMatchedException.
                    if (any == InvalidChild) {
                        val title = AppHelpers.getLocalizedString(R.string.dialog_title, composer)
                        val body = AppHelpers.getLocalizedString(R.string.dialog_message, composer)
                        // rememberedValue reads slots by call order, so this group's start, read,
                        // update and end must keep this sequence.
                        composer.startReplaceableGroup(1960161702)
                        val component = this.component
                        val componentChanged = composer.changedInstance(component)
                        var dismissListener = composer.rememberedValue()
                        if (componentChanged || dismissListener === Composer.Empty) {
                            dismissListener = component::onDismissDialog
                            composer.updateRememberedValue(dismissListener)
                        }
                        val onDismiss = dismissListener as KFunction<*>
                        composer.endReplaceableGroup()
                        AlertDialogContent(
                            "📷",
                            title,
                            body,
                            onDismiss as () -> Unit,
                            null,
                            composer,
                            6
                        )
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val scope = p1 as AppBaseActionViewScope
                val composer = p2 as Composer
                val changed = (flags as Number).toInt()
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                val isSkipped = (dirty and 0x13) == 18 && composer.skipping

                if (isSkipped) {
                    composer.skipToGroupEnd()
                } else {
                    // The sheet body takes weight 1 in the scope received as p1.
                    val modifier = scope.weight(Modifier, 1.0f)
                    val title = AppHelpers.getLocalizedString(R.string.sheet_title, composer)
                    composer.startReplaceableGroup(-109723091)
                    val component = this.component
                    val componentChanged = composer.changedInstance(component)
                    var onDismiss = composer.rememberedValue()
                    // The same remember rule applies as for the dialog: hideBottomSheet is
                    // re-bound only for a new component instance, so SheetContent gets a stable
                    // callback.
                    if (componentChanged || onDismiss === Composer.Empty) {
                        onDismiss = component::hideBottomSheet
                        composer.updateRememberedValue(onDismiss)
                    }
                    val hideSheet = onDismiss as KFunction<*>
                    composer.endReplaceableGroup()
                    val c = 0
                    SheetContent(title, hideSheet as () -> Unit, modifier, false, false, composer, c)
                }
            }
        }
    }
}
