package signup

/** Dialogs of the sign-up flow; [DialogConfigSerializers] saves them. */
sealed interface DialogConfig {
    /** Asks before the remaining steps are skipped. */
    data object InterruptRegistration : DialogConfig
}
