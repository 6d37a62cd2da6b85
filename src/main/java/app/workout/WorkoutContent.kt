/*
 * Compose pieces of the workout player. ExerciseItems builds lazy-list content from the workout's
 * circles, WorkoutAlertContent draws the body of the camera-rationale dialog, and
 * WorkoutSlotContent asks for confirmation before finishing another running workout. All three act
 * only through WorkoutPlayerComponent, which is the exercise-list component. Clicks reach either
 * its params' exercise callback or its dismiss and finish handlers.
 */
package app.workout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.Strings
import app.resources.localizedString
import app.theme.AppTheme
import app.ui.components.StyledText
import app.workouts.responses.WorkoutResponse
import exercise_list.ExerciseListNavigator.BottomSheetConfig

/** The workout's circles, each a title over its exercises; an exercise opens its details. */
fun ExerciseItems(workout: WorkoutResponse, component: WorkoutPlayerComponent): LazyListScope.() -> Unit = {
    for (circle in workout.circles) {
        // Each circle adds one unkeyed header item, followed by one item per exercise.
        item { StyledText(circle.title, AppTheme.typography.titleMediumBold, Modifier.padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 8.dp)) }
        // A click hands the exercise and its circle's title to the callback, so the receiver knows
        // which circle it came from.
        items(circle.exercises) { exercise ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { component.params.onExerciseSelected(circle.title, exercise) }
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the remaining width, which pushes the check mark
                // to the row's end.
                StyledText(exercise.title, AppTheme.typography.bodyMedium, Modifier.weight(1f))
                // The check mark is drawn only for completed exercises. Other exercises show just
                // their title.
                if (exercise.completed) StyledText("\u2713", AppTheme.typography.bodyMedium, color = AppTheme.colors.success)
            }
        }
    }
}

/** The dialog body telling why the workout needs the camera. */
@Composable
fun WorkoutAlertContent(state: WorkoutPlayerState, component: WorkoutPlayerComponent) {
    Surface(shape = MaterialTheme.shapes.large) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text(localizedString(Strings.cameraRationaleTitle), style = MaterialTheme.typography.titleLarge)
            Text(localizedString(Strings.cameraRationaleText), Modifier.padding(top = 16.dp))
            // OK only dismisses the dialog and does not request the camera itself.
            TextButton(onClick = component::onDismissDialog, modifier = Modifier.align(Alignment.End)) { Text(localizedString(Strings.okLabel)) }
        }
    }
}

/** Another workout is running: finishing it starts this one. */
@Composable
fun WorkoutSlotContent(component: WorkoutPlayerComponent, child: BottomSheetConfig) {
    // FinishWorkout is the only config, so this when has one branch. A new config type needs its
    // own branch here.
    when (child) {
        // Confirm first closes the sheet and then starts finishing the workout. Cancel and an
        // outside tap only close the sheet.
        BottomSheetConfig.FinishWorkout -> AlertDialog(
            onDismissRequest = component::onDismissBottomSheet,
            confirmButton = {
                TextButton(onClick = { component.onDismissBottomSheet(); component.onFinishWorkoutClick() }) {
                    Text(localizedString(Strings.finishWorkout))
                }
            },
            dismissButton = { TextButton(onClick = component::onDismissBottomSheet) { Text(localizedString(Strings.cancelLabel)) } },
            title = { Text(localizedString(Strings.otherWorkoutTitle)) },
        )
    }
}
