package app.sync

/** The Workouts tab's status: loading, the list, or an error ([ErrorState]). */
sealed interface ScreenStatus

data object LoadingStatus : ScreenStatus

data object ContentStatus : ScreenStatus

typealias LoadStatus = LoadingStatus
