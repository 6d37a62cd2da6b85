/*
 * Draws the app's screens from Decompose stacks. The root stack picks a child, and Main, SignUp
 * and the workout flow each subscribe to their own stack and switch on the type of its active
 * child. Each stack is read as Compose state, so a navigation step recomposes the content that
 * reads it.
 */
package rootcomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.keys.AppUiUtils
import app.root.RootChild
import app.root.RootComponentImpl
import app.root.RootNavigatorDelegate
import app.ui.animation.ComponentPairLambda
import app.ui.auth.StatusItemLambda
import app.ui.compose3.ConsentScreen
import app.ui.compose3.SettingsScreen
import app.ui.compose3.WorkoutScreen
import app.ui.filters.WorkoutsFilterScreen
import app.ui.nav.BottomNavBar
import app.ui.sheet.SheetChildContent
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import composables.ComponentLambda
import features.main.navigation.Child as MainChild
import features.main.navigation.Config
import features.main.navigation.ScheduleComponent
import paywall.PaywallContent
import signup.Child as SignUpChild
import signup.DetailsComponent
import workout.WorkoutFlowChild
import workout.WorkoutFlowComponent

/**
 * Shows the root stack's active child with the first commit's screen for it. Welcome, LogIn,
 * RestorePassword, PersonalData, ChangeName and the CommonError dialog have
 * their screens only as compose-compiler output, so nothing is drawn for them; Main, SignUp and the
 * workout flow get a plain container that shows their active child's screen.
 */
@Composable
fun RootContent(rootComponent: RootComponentImpl) {
    // A child that is a RootNavigatorDelegate shows the paywall over its rootNavigator, and any
    // type without a branch draws nothing.
    Children(rootComponent.stack) { child ->
        when (val instance = child.instance) {
            is RootNavigatorDelegate -> PaywallContent(instance.rootNavigator)
            is RootChild.Main -> MainContent(instance.component)
            is RootChild.SignUp -> SignUpContent(instance.component)
            is RootChild.Workout -> WorkoutContent(instance.component)
            is RootChild.UserDetails -> ComponentPairLambda(instance.component, Modifier, 0, 0)()
            is RootChild.Calendar -> {
                // Collected so that the column redraws when the calendar state changes.
                val state = instance.component.state.collectAsState()
                // Kept across recompositions and rebuilt only if a different State object comes
                // back.
                val section = remember(state) { StatusItemLambda(state, 1) }
                Column { section(this) }
            }
            else -> Unit
        }
    }
}

/** The active tab's screen, with the tab bar beneath it. */
@Composable
private fun MainContent(component: ScheduleComponent) {
    // Subscribing recomposes this area whenever the Main navigator changes the active tab.
    val stack by component.navigator.childStack.subscribeAsState()
    Column {
        // Weight 1 gives the tab screen all the height that the tab bar leaves.
        Box(Modifier.weight(1f)) {
            // Only the Workouts and Profile tabs have screens here, so the Activity and Friends
            // children leave the box empty.
            when (val tab = stack.active.instance) {
                is MainChild.WorkoutsChild -> WorkoutsFilterScreen(tab.component, Modifier)
                is MainChild.ProfileChild -> SettingsScreen(tab.component)
                else -> Unit
            }
        }
        // The bar gets the active configuration, cast to Config, and uses navigator.navigate as
        // its tab handler.
        BottomNavBar(stack.active.configuration as Config, component.navigator::navigate, Modifier.fillMaxWidth())
    }
}

/** The active sign-up step's screen; the user-data step shows its picker sheets. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SignUpContent(component: DetailsComponent) {
    // Only the consent, PIN-code and user-data steps have screens here; the email, password and
    // intro steps draw nothing.
    val stack by component.navigator.childStack.subscribeAsState()
    when (val step = stack.active.instance) {
        is SignUpChild.EffectChild -> ConsentScreen(step.effect)
        is SignUpChild.OtpChild -> AppUiUtils.ErrorCard(step.otp, 24f, Modifier)
        is SignUpChild.DetailsChild -> {
            val sheet by step.details.childStack.subscribeAsState()
            // When the picker slot is empty, no sheet is composed, so emptying the slot removes
            // the ModalBottomSheet.
            sheet.child?.instance?.let { picker ->
                val sheetState = rememberModalBottomSheetState()
                // Dismissing the sheet calls the user component's rootComponent.hideBottomSheet
                // rather than changing local state.
                ModalBottomSheet(onDismissRequest = step.details.rootComponent::hideBottomSheet, sheetState = sheetState) {
                    SheetChildContent(picker, sheetState)
                }
            }
        }
        else -> Unit
    }
}

/** The workout flow's exercise list or results. */
@Composable
private fun WorkoutContent(component: WorkoutFlowComponent) {
    // The workout flow's stack picks between the exercise list and the results; other children
    // draw nothing.
    val stack by component.childStack.subscribeAsState()
    when (val screen = stack.active.instance) {
        is WorkoutFlowChild.ExerciseListChild -> WorkoutScreen(screen.component)
        is WorkoutFlowChild.ResultsChild -> ComponentLambda(screen.component, Modifier, 0)()
        else -> Unit
    }
}
