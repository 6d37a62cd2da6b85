package app.workout

import exercise_list.ExerciseListComponent
import exercise_list.ExerciseListState

/** The workout screen shows the workout flow's exercise-list component. */
typealias WorkoutPlayerComponent = ExerciseListComponent

typealias WorkoutPlayerState = ExerciseListState
