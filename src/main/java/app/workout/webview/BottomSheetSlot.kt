/*
 * Keeps a single optional bottom sheet for the workout screen in a Decompose child slot, driven by
 * slotNavigation.
 */
package app.workout.webview

import app.workout.webview.WorkoutNavigator.BottomSheetConfig
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value

class BottomSheetSlot(componentContext: ComponentContext) {

  val slotNavigation = SlotNavigation<BottomSheetConfig>()

  /**
   * Each child is its own config, and the serializer lets the open sheet be saved and restored
   * with the component's state.
   */
  val childSlot: Value<ChildSlot<BottomSheetConfig, BottomSheetConfig>> = componentContext.childSlot(
      source = slotNavigation,
      serializer = BottomSheetConfig.serializer(),
      childFactory = { config, _ -> config }
  )
}
