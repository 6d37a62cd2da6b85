package app.workout.bridge

import android.webkit.JavascriptInterface
import app.workout.model.MessageFromJS
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.json.Json

/** The workout page's bridge (`Android` in its scripts): the messages it posts, decoded. */
class EventSource(private val json: Json) {
    private val channel = Channel<MessageFromJS>(Channel.UNLIMITED)

    val messages = channel.receiveAsFlow()

    @JavascriptInterface
    fun postMessage(message: String) {
        channel.trySend(json.decodeFromString(MessageFromJS.serializer(), message))
    }
}
