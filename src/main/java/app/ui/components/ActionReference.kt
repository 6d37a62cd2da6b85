/*
 * Bundles many small UI actions into one callable object: each instance holds a receiver and an
 * action index, and calling it runs the action that index selects against that receiver. The
 * receiver is cast to the type the chosen branch expects, so the pair must be built together. A
 * mismatched receiver throws ClassCastException when the object is called, not when it is built.
 * Branches either fire a callback or navigation on the receiver, start a coroutine in the
 * receiver's component scope, or return a Boolean query.
 */
package app.ui.components

import B1.B_2
import app.di3.DelegatingComponent
import app.auth.EmailStateUpdater
import app.email.EmailSubmitJob
import app.exercise_list.ExerciseListCompletion
import exercise_list.ExerciseListComponent
import app.exercise_list.ExerciseListTransform
import app.health.ui.HealthComponent
import app.health.ui.HealthSyncComponent
import app.media.UiHelpers
import app.password.PasswordComponent
import app.permissions.PermissionCallbacks
import app.permissions.PermissionRequester
import app.picker.PickerComponent
import restorepassword.RestorePasswordComponent
import app.root.RootComponentImpl
import app.root.StackDiffAction
import app.root.StackTrimmer
import app.toggle.ToggleRowComponent
import app.userdetails.UserDetailsComponent
import app.userprofile.RootComponent
import app.userprofile.UserComponent
import app.weight.WeightRangeProvider
import app.workouts.WorkoutsComponent
import app.sync.WorkoutsFilterViewModel
import c.n_2
import kotlinx.coroutines.launch

/**
 * Implements the zero-argument function type, so an instance can be passed wherever a () -> Any?
 * callback is accepted.
 */
internal class ActionReference(
    private val p: Any,
    private val i: Int
) : () -> Any? {

    /**
     * Returns the Boolean from indices 2, 3 and 15 and Unit from every other index, so callers
     * that need the Boolean must cast the result.
     */
    override operator fun invoke(): Any? {
        when(i) {
            0 -> {
                (p as RootComponentImpl).run {
                    navigator.navigation.navigate(
                        StackDiffAction(intent = 3),
                        StackTrimmer.Default
                    )
                }
            }
            // Runs the same navigation call as index 0, so either index gives identical behaviour.
            1 -> {
                (p as RootComponentImpl).run {
                    navigator.navigation.navigate(
                        StackDiffAction(intent = 3),
                        StackTrimmer.Default
                    )
                }
            }

            // If a is null, !! throws NullPointerException instead of returning, and index 3
            // behaves the same way.
            2 -> return (p as B_2).a!!.hasAuthenticationResults()

            3 -> return (p as B_2).a!!.hasRemoteResults()

            4 -> (p as EmailStateUpdater).run {
                // launch returns at once, so invoke returns Unit before the coroutine body runs;
                // the same holds for indices 5, 8, 13, 25, 27 and the final branch.
                UiHelpers.componentScope(this)
                    .launch { emailStateUpdater(entry = p) }
            }

            5 -> (p as PasswordComponent).run {
                UiHelpers.componentScope(this)
                    .launch { passwordUpdater(entry = p) }
            }
            6 -> (p as RestorePasswordComponent).submit()
            7 -> (p as PickerComponent).callbacks.onComplete()
            8 -> (p as EmailSubmitJob).run {
                UiHelpers.componentScope(this)
                    .launch { emailSubmitJob(entry = p) }
            }
            9 -> (p as HealthComponent).callbacks.onComplete()
            10 -> (p as HealthSyncComponent).callbacks.onComplete()
            11 -> (p as WeightRangeProvider).callbacks.onComplete.invoke()
            12 -> {
                (p as DelegatingComponent).run {
                    // The selected id is read from the state's current value when invoke runs, not
                    // when this object was built.
                    callbacks.onSelected.invoke(
                        model.state.value.selected.item.id
                    )
                }
            }
            13 -> (p as UserDetailsComponent).run {
                UiHelpers.componentScope(this)
                    .launch { initialLoad(entry = p) }
            }
            14 -> (p as UserDetailsComponent).callbacks.onBack.invoke()

            15 -> return (p as n_2).isChangingConfigurations()

            // The dismiss callback is reached only when a pending request exists and its callbacks
            // are non-null; otherwise nothing is invoked.
            16 -> (p as PermissionRequester).run {
                (pendingRequest?.callbacks as PermissionCallbacks?)?.onDismiss?.invoke()
                // Cleared after the dismiss callback runs, and cleared even when no request was
                // pending.
                pendingRequest = null
            }

            17 -> (p as WorkoutsFilterViewModel).callbacks.onApply.invoke()

            18 -> (p as ToggleRowComponent).callbacks.onToggle.invoke()
            19 -> (p as WorkoutsComponent).reload()

            20 -> (p as RootComponent).dismiss()

            21 -> {
                (p as RootComponent).run {
                    dismiss()
                }
            }
            22 -> (p as RootComponent).dismiss()

            23 -> (p as RootComponent).dismiss()

            24 -> (p as ExerciseListComponent).run {
                callbacks.onBack.invoke()
            }
            25 -> (p as ExerciseListComponent).run {
                UiHelpers.componentScope(this)
                    .launch { workoutLoad(entry = p) }
            }
            26 -> (p as ExerciseListComponent).run {
                // Indices 26 and 28 differ only in which navigator they use and in the transform
                // and completion values they pass.
                navigators.dialogNavigation
                    .navigate(ExerciseListTransform(1), ExerciseListCompletion.DIALOG)
            }
            27 -> (p as ExerciseListComponent).run {
                UiHelpers.componentScope(this)
                    .launch { workoutLoad(entry = p) }
            }
            28 -> {
                (p as ExerciseListComponent).run {
                    navigators.mainNavigation
                        .navigate(ExerciseListTransform(0), ExerciseListCompletion.MAIN)
                }
            }
            else -> (p as UserComponent).run {
                // Any index outside 0 to 28, negative ones included, lands here and expects a
                // UserComponent receiver.
                UiHelpers.componentScope(this)
                    .launch { saveUserData(entry = p) }
            }
        }
        return Unit
    }
}
