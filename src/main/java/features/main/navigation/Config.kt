package features.main.navigation

/** A tab of the Main stack; [ConfigSerializers] saves it. */
sealed interface Config

data object Activity : Config

data object Profile : Config

data object Workouts : Config

/** Names the tab bar uses for the tabs. */
typealias ScheduleEventStop = Workouts
typealias ScheduleEventStart = Activity
typealias ScheduleEventIdle = Profile
