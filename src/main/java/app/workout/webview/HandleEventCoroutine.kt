/*
 * Turns each page message into an action.
 */
package app.workout.webview

import app.workout.model.MessageFromJS
import app.workout.model.MessageType
import app.workout.webview.WorkoutNavigator.BottomSheetConfig
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutComponent.handleEvent(message: MessageFromJS) {
  // CLOSE opens the cancel-confirmation sheet, INDEX_CHANGED saves the page's current index on IO,
  // and FINISH finishes the workout through publishState.
  when (message.type) {
    MessageType.CLOSE -> bottomSheetSlot.slotNavigation.activate(BottomSheetConfig.CancelConfirmation)
    MessageType.INDEX_CHANGED -> {
      val index = message.index
      // A message without an index is ignored, so nothing is saved.
      if (index != null) {
        withContext(Dispatchers.IO) { repository.setWorkoutIndex(index.toInt()) }
      }
    }
    MessageType.FINISH -> publishState()
  }
}
