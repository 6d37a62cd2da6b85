/*
 * Holds one exercise's five required fields, all read and written by ExerciseResponseSerializer.
 */
package app.workouts.responses

import kotlinx.serialization.Serializable

@Serializable(with = ExerciseResponseSerializer::class)
data class ExerciseResponse(
    val title: String,
    val previewImgUrl: String,
    val description: String,
    val completed: Boolean,
    val videoUrl: String
)
