package app.settings

import kotlinx.serialization.Serializable

/** The level and duration filter keys the user picked, saved between sessions. */
@Serializable
data class WorkoutFilterData(val levels: Set<String>, val durations: Set<String>)
