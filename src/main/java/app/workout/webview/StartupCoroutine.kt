/*
 * Closes any open bottom sheet, then finishes the workout through publishState.
 */
package app.workout.webview

import com.arkivanov.decompose.router.slot.dismiss

internal suspend fun WorkoutComponent.startupCoroutine() {
  bottomSheetSlot.slotNavigation.dismiss()
  publishState()
}
