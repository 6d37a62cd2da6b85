package activity.calendar

/** Whether the calendar's window is loading, shown, or failed ([ErrorStatus]). */
sealed interface Status

data object Loading : Status

data object Loaded : Status
