package app.feedback

/** Where the feedback form stands: being edited, being sent, sent, or failed ([Error]). */
sealed interface ScreenState

data object RatingEditing : ScreenState

data object RatingLocked : ScreenState

data object DismissAction : ScreenState
