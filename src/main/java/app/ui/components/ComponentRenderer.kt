/*
 * Renders one created child of a Decompose stack. It reads the child's instance, matches it
 * against the root child types and passes that child's value to the screen composable for it. Only
 * the wrapped value reaches the screen, so the screen never sees the Child wrapper or its
 * configuration.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.root.ActivityCalendarChild
import app.root.ComposeScreenChild
import app.root.DashboardChild
import app.root.ExerciseDetailsChild
import app.root.NumericInputChild
import app.root.OnboardingChild
import app.root.PermissionsChild
import app.root.ProfileUserDetailsChild
import app.root.ProfileViewChild
import app.root.RootChild
import app.root.SettingsChild
import app.root.SignInChild
import app.root.WorkoutListChild
import app.signin.SignInScreenCompose
import app.ui.common.WorkoutListScreenComposables
import app.ui.compose.ComposeScreenComposable
import app.ui.exercise.ExerciseDetailsViewComposable
import app.ui.main.OnboardingScreenComposable
import app.ui.permissions.PermissionsScreenComposableHolder
import app.ui.profile.ProfileViewComposable
import app.ui.profile.details.ProfileUserDetailsComposable
import app.ui.screens.ActivityCalendarScreenComposable
import app.ui.screens.DashboardScreenComposable
import app.ui.screens.NumericInputScreenComposable
import app.ui.settings.SettingsScreenComposable
import com.arkivanov.decompose.Child

/**
 * Must be called from composition, and each call draws at most one screen.
 */
@Composable
internal fun ComponentRenderer(
    data: Child.Created<*, RootChild>
) {
    val component = data.instance
    // A when statement needs no else here, so an instance matching none of the listed types draws
    // nothing.
    when (component) {
        is SignInChild -> {
            // Every branch has the same shape: the child's value is the only argument, so the
            // screen gets no Modifier from here.
            SignInScreenCompose(component.value)
        }

        is ComposeScreenChild -> {
            ComposeScreenComposable(component.value)
        }

        is ProfileUserDetailsChild -> {
            ProfileUserDetailsComposable(component.value)
        }

        is ProfileViewChild -> {
            ProfileViewComposable(component.value)
        }

        is SettingsChild -> SettingsScreenComposable(component.value)
        is WorkoutListChild -> {
            WorkoutListScreenComposables(component.value)
        }

        is PermissionsChild -> PermissionsScreenComposableHolder(component.value)

        is ActivityCalendarChild -> ActivityCalendarScreenComposable(component.value)
        is DashboardChild -> DashboardScreenComposable(component.value)

        is NumericInputChild -> {
            NumericInputScreenComposable(component.value)
        }

        is OnboardingChild -> {
            OnboardingScreenComposable(component.value)
        }

        is ExerciseDetailsChild -> {
            ExerciseDetailsViewComposable(component.value)
        }
    }

}
