package app.ui.components2

/** The exercise video's load state that [VideoStateListener] sets. */
enum class VideoLoadState { Loading, Success, Error }
