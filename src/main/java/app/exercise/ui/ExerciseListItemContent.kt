/*
 * Renders one row of a lazy list from a shared item list, looked up by index, in one of three
 * shapes picked by kind: kind 1 draws a filter chip, kind 0 an exercise entry, and any other kind
 * a workout card. The two dependency fields are cast differently per branch, so kind must be
 * paired with matching types. Every call first merges the change state of the item scope and the
 * index into the flags and returns early when both are unchanged. Each branch remembers its click
 * handlers in replaceable groups keyed on the objects they capture.
 */
package app.exercise.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chips.ChipStyles
import colors.ColorConverter
import components.IconCache
import exercise_list.ExerciseListComponent
import listing.ItemListState
import theme.WorkoutHelper
import app.paywall.ui.WorkoutCardData
import app.paywall.ui.PaywallComposables
import app.workouts.responses.WorkoutResponse
import app.workouts.responses.Filter
import app.workouts.responses.CircleResponse
import app.workouts.responses.ExerciseResponse
import app.ui.screens.SelectionChangeHandler
import app.ui.screens.WorkoutActionLambda
import app.ui.screens.ConfigInitLambda
import app.ui.screens.ScreenComposables
import app.sync.WorkoutsState
import app.sync.WorkoutsFilterViewModel
import kotlin.jvm.functions.Function4

class ExerciseListItemContent(
    val items: List<*>,
    val dependency: Any?,
    val secondDependency: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Builds the workout-card form: state becomes dependency, viewModel becomes secondDependency,
     * and kind 2 sends invoke to its else branch.
     */
    constructor(
        items: List<*>,
        listState: ItemListState,
        state: WorkoutsState,
        viewModel: WorkoutsFilterViewModel,
    ) : this(items, state, viewModel, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, flags: Any?) {
        val any = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val i = (flags as Number).toInt()

        // Skip the item when neither the scope nor the index changed
        var dirty = i
        // Mask 0xe covers the scope's report and 0x70 the index's. A clear field means the
        // composer must compare, giving 4 or 2 for the scope and 32 or 16 for the index.
        if ((i and 0xe) == 0) {
            dirty = i or (if (composer.changed(any)) 4 else 2)
        }
        if ((i and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // For example, flags 128 with both unchanged give dirty 128|2|16 = 146, and 146 and 0x2db
        // is 146, so the item is skipped when skipping is allowed; flags 0 give 18 and always
        // render.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        when (kind) {
            1 -> {
                // The item at index must be a Filter, and the chip is selected when it equals the
                // current filter held in dependency.
                val copy = items[index] as Filter
                composer.startReplaceableGroup(-730042069)
                val filter = dependency as Filter
                val isSelected = filter == copy
                val idx = 0

                // The four chip colours come from the theme's primary, secondary, tertiary and
                // background, each converted through ColorConverter before filterChipColors.
                val localWorkoutTheme = WorkoutHelper.colors(composer)
                val colorOfDevicePermissions = localWorkoutTheme.primary
                val primary = ColorConverter.toColor(colorOfDevicePermissions)
                val colorBorderFragment = WorkoutHelper.colors(composer).secondary
                val secondary = ColorConverter.toColor(colorBorderFragment)
                val colorOfMediaStatus = WorkoutHelper.colors(composer).tertiary
                val tertiary = ColorConverter.toColor(colorOfMediaStatus)
                val background = WorkoutHelper.colors(composer).background
                val surface = ColorConverter.toColor(background)
                val wTheme = ChipStyles
                val filterChipColors = ChipStyles.filterChipColors(
                    primary,
                    secondary,
                    tertiary,
                    surface,
                    composer, idx
                )
                composer.startReplaceableGroup(253548710)
                val component2 = dependency
                // The selection handler is rebuilt when the current filter, this chip's filter or
                // the callback in secondDependency changes, so it does not keep an old selection
                // after the current filter moves.
                val changed = composer.changedInstance(component2) or composer.changedInstance(copy)
                val active = secondDependency as (Filter?) -> Unit
                val changed1 = changed or composer.changed(active)
                var onSelect = composer.rememberedValue()
                if (changed1 || onSelect === Composer.Empty) {
                    onSelect = SelectionChangeHandler(
                        filter,
                        copy,
                        active
                    )
                    composer.updateRememberedValue(onSelect)
                }
                val callback2d = onSelect as (Boolean) -> Unit
                composer.endReplaceableGroup()
                val c = 0
                IconCache.filterChip(copy, filterChipColors, null, isSelected, callback2d, composer, c)
                composer.endReplaceableGroup()
            }

            0 -> {
                // The exercise click handler captures the component, the circuit in
                // secondDependency and this exercise, and is rebuilt when any of the three
                // instances changes.
                val copy = items[index] as ExerciseResponse
                composer.startReplaceableGroup(989845149)
                composer.startReplaceableGroup(1555953852)
                val component3 = dependency as ExerciseListComponent
                val changed = composer.changedInstance(component3)
                val active = secondDependency as CircleResponse
                val changed1 = changed or composer.changedInstance(active) or composer.changedInstance(copy)
                var action = composer.rememberedValue()
                if (changed1 || action === Composer.Empty) {
                    action = SelectExerciseAction(component3, active, copy)
                    composer.updateRememberedValue(action)
                }
                val onClick = action as () -> Unit
                composer.endReplaceableGroup()
                val c = 0
                IconCache.exerciseItem(copy, onClick, null, composer, c)
                composer.endReplaceableGroup()
            }

            else -> {
                val copy = items[index] as WorkoutResponse
                composer.startReplaceableGroup(2024457653)
                // Enabled when active, or when nothing is selected and the workout is free
                // or covered by an active subscription
                val enabled: Boolean
                // For an inactive subscription-only workout with nothing selected, enabled is true
                // only when the profile's subscription is active; a missing profile or
                // subscription yields false. Once any workout is selected, every inactive workout
                // is disabled.
                if (!copy.isActive) {
                    val filterviewmodel = dependency as WorkoutsState
                    val hasSelectedWorkouts = filterviewmodel.hasSelectedWorkouts
                    if (hasSelectedWorkouts || copy.subscriptionOnlyAccess) {
                        if (!hasSelectedWorkouts) {
                            enabled = filterviewmodel.profile?.subscription?.isActive == true
                        } else {
                            enabled = false
                        }
                    } else {
                        enabled = true
                    }
                } else {
                    enabled = true
                }

                val subTitle = copy.levelKey
                val duration = copy.durationDescription
                val difficulty = copy.difficulty.toString()
                val imageUrl = copy.backgroundImageUrl
                val active1 = copy.isActive
                val subscriptionOnlyAccess = copy.subscriptionOnlyAccess
                // The card data copies display fields from the workout, with difficulty passed in
                // its string form.
                val workoutCardData = WorkoutCardData(enabled, copy.title, difficulty, imageUrl, subTitle, duration, active1, subscriptionOnlyAccess)
                // Padding and animateItem are applied within the item's LazyItemScope, so changes
                // in the row's position are animated.
                val modifier = with(any) {
                    Modifier
                        .padding(horizontal = ScreenComposables.horizontalPadding)
                        .padding(vertical = 6.dp)
                        .animateItem()
                }
                // Three remembered handlers follow, each in its own group: WorkoutActionLambda
                // with selector 0 and then 1 over the same view model and workout, and
                // ConfigInitLambda over the view model alone, which is kept when only the workout
                // changes. Remembered slots are matched by position, so these groups must keep
                // their order.
                composer.startReplaceableGroup(619503872)
                val component5 = secondDependency as WorkoutsFilterViewModel
                val active2 = copy
                val changed = composer.changedInstance(component5) or composer.changedInstance(active2)
                var startSession = composer.rememberedValue()
                if (changed || startSession === Composer.Empty) {
                    startSession = WorkoutActionLambda(component5, copy, 0)
                    composer.updateRememberedValue(startSession)
                }
                val onStart = startSession as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(619507368)
                val component4 = component5
                val active4 = copy
                val changed2 = composer.changedInstance(component4) or composer.changedInstance(active4)
                var showPaywall = composer.rememberedValue()
                if (changed2 || showPaywall === Composer.Empty) {
                    showPaywall = WorkoutActionLambda(component4, copy, 1)
                    composer.updateRememberedValue(showPaywall)
                }
                val onPaywall = showPaywall as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(619511047)
                val component6 = component5
                val changed3 = composer.changedInstance(component6)
                var showPaywall2 = composer.rememberedValue()
                if (changed3 || showPaywall2 === Composer.Empty) {
                    showPaywall2 = ConfigInitLambda(component6)
                    composer.updateRememberedValue(showPaywall2)
                }
                composer.endReplaceableGroup()
                val c = 0
                PaywallComposables.workoutCard(workoutCardData, onStart, onPaywall, showPaywall2 as () -> Unit, modifier, composer, c)
                composer.endReplaceableGroup()
            }
        }
    }
}
