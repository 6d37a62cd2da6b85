package app.workouts.network

import io.ktor.client.HttpClient

/** The fitness-trainings calls: workouts, filters, a session's start, index, finish and feedback. */
class ReviewRepository(val client: HttpClient) {
    suspend fun fetchWorkouts() = FetchWorkoutsCall(this)()

    suspend fun fetchFilters() = FetchFiltersCall(this)()

    suspend fun startWorkout(workoutId: Long) = StartWorkoutCall(this, workoutId)()

    suspend fun setWorkoutIndex(index: Int) = SetWorkoutIndexCall(this, index)()

    suspend fun finishWorkout() = FinishWorkoutCall(this)()
}
