/*
 * Holds one of two behaviours behind a single one-argument function type, chosen by mode, and
 * casts the four captured values to whatever that mode needs. Mode 0 receives a clicked
 * CalendarDay, selects a date on the component and may launch a scroll to the neighbouring month.
 * The other mode receives a LazyListScope and adds a header item followed by one item per workout
 * type. Both modes return Unit.
 */
package app.ui.components2

import activity.calendar.ActivityCalendarComponent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import calendarmodel.CalendarDay
import calendarmodel.DayPosition
import calendarmodel.VisibleMonth
import calendarstate.CalendarState
import app.exercise.ui.ExerciseListItemContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.ListItemContentType
import app.ui.option.ScreenContentLambda
import workouts.WorkoutType
import java.time.LocalDate

/**
 * Mode 0 handles a click on a calendar day, any other mode fills the workout type row.
 */
internal class DayClickAndRowLambda(
    private val capturedState: Any?,
    private val capturedSelection: Any?,
    private val capturedTarget: Any?,
    private val capturedHandler: Any?,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                p1 as CalendarDay
                val calendarState = capturedState as CalendarState
                val visibleMonth = capturedSelection as VisibleMonth
                val component = capturedTarget as ActivityCalendarComponent
                val coroutineScope = capturedHandler as CoroutineScope

                if (p1.position == DayPosition.InDate || p1.position == DayPosition.OutDate) {
                    // Days of the neighbouring months scroll the calendar there and select today
                    coroutineScope.launch {
                        ScrollToAdjacentMonth(
                            selectedDay = p1,
                            calendarState = calendarState,
                            visibleMonth = visibleMonth,
                        ).run(this)
                    }
                    // launch returns at once, so today is selected before the scroll has finished.
                    val today = LocalDate.now()
                    component.selectDate(today)
                } else {
                    // A day from the shown month selects its own date and does not scroll.
                    component.selectDate(p1.date)
                }
                Unit
            }
            else -> {
                // The captures are used in a different order here: capturedState is the list,
                // capturedSelection is the selected type (which may be null), capturedTarget is
                // the all type, and capturedHandler is the selection callback.
                p1 as LazyListScope
                val listContent = capturedState as ImmutableList<WorkoutType>
                val allWorkoutType = capturedTarget as WorkoutType
                val selectedWorkoutType = capturedSelection as WorkoutType?
                val onWorkoutTypeSelected = capturedHandler as (WorkoutType) -> Unit
                val headerContent = ScreenContentLambda(selectedWorkoutType, allWorkoutType, onWorkoutTypeSelected, 2)
                // The header is added first, so each lazy list position is one higher than the
                // matching position in listContent.
                p1.item(content = composableLambdaInstance(-1074988297, true, headerContent))
                val count = listContent.size
                val contentType = ListItemContentType(9, listContent)
                val itemContent = ExerciseListItemContent(listContent, selectedWorkoutType, onWorkoutTypeSelected, 1)
                // No key function is passed, so items are identified by position. All items share
                // the content type built from listContent.
                p1.items(count, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                Unit
            }
        }
    }
}
