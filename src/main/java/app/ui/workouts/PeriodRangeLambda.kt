/*
 * Handles two callbacks for an activity component. Type 0 takes a permission result and rechecks
 * Health Connect status only when it is granted. Any other type takes a period index, swaps the
 * state's period for one that contains today's date, then starts a sync.
 */
package app.ui.workouts

import activity.state.ActivityComponent
import activity.state.ActivityState
import activity.state.DateRangePeriod
import activity.state.OneDayPeriod
import activity.state.PeriodRange
import activity.state.PeriodType
import app.lifecycle.getComponentScope
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.launch

class PeriodRangeLambda(
 val component: ActivityComponent,
 val type: Int,
) : (Any?) -> Any? {
 override fun invoke(p1: Any?): Any? =
  when (this.type) {
   0 -> {
    val granted = p1 as Boolean
    if (granted) {
     this.component.checkHealthConnectStatus()
    }
    Unit
   }
   else -> {
    val index = p1 as Int
    val newPeriodType = PeriodType.entries[index]

    // Update the selected period in state
    while (true) {
     val stateFlow = this.component.state
     val oldState = stateFlow.value
     val current = oldState as ActivityState
     val today = LocalDate.now()

     val newActivityPeriod: PeriodRange = when (newPeriodType.ordinal) {
      0 -> {
       OneDayPeriod(today)
      }
      1 -> {
       // If today is a Wednesday and the locale's week starts on Monday, the range runs from the
       // Monday two days back to the following Sunday.
       val weekStart = today.with(TemporalAdjusters.previousOrSame(
        WeekFields.of(Locale.getDefault()).firstDayOfWeek
       ))
       DateRangePeriod(weekStart, weekStart.plusDays(6))
      }
      2 -> {
       // A 30-day month gives the range from day 1 to day 30.
       DateRangePeriod(today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()))
      }
      else -> throw IllegalStateException()
     }

     if (stateFlow.compareAndSet(
      oldState,
      current.copy(activityPeriod = newActivityPeriod, activityPeriodType = newPeriodType)
     )) {
      break
     }
    }
    // Launched only after the new state is stored, so the sync starts once the new period is in
    // state.
    this.component.getComponentScope()
     .launch { component.syncActivityTask() }
    Unit
   }
  }
}
