package login

/** Dialogs of the log-in screen; [DialogConfigCompanion] saves them with the screen's state. */
sealed interface DialogConfig

/** The server rejected the email and password. */
data object IncorrectEmailOrPassword : DialogConfig
