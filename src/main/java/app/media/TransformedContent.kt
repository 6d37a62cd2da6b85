package app.media

/** A queued navigation event: the [transformer] together with its [content] callback. */
class TransformedContent(
    val content: (Any?, Any?) -> Any?,
    val transformer: (Any?) -> Any?
)
