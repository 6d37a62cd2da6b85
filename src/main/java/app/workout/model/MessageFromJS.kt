/*
 * Serializable message carrying a MessageType and an optional index, which defaults to null.
 */
package app.workout.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageFromJS(val type: MessageType, val index: Int? = null)
