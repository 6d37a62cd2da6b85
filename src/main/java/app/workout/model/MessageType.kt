/*
 * The kinds of message the workout page posts. The enum's serial names are the exact strings found
 * in the page's JSON.
 */
package app.workout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the workout page tells the app. */
@Serializable
@SerialName("com.elrivel.health.android.features.workout.workout.model.MessageFromJS.Type")
enum class MessageType {
    /**
     * "closeRequested" decodes to CLOSE, "indexUpdated" to INDEX_CHANGED, and
     * "willShowTrainingSummary" to FINISH.
     */
    @SerialName("closeRequested") CLOSE,
    @SerialName("indexUpdated") INDEX_CHANGED,
    @SerialName("willShowTrainingSummary") FINISH,
}
