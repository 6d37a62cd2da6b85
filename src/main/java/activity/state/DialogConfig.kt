package activity.state

/** The Activity tab's dialogs; saved with [DialogConfigSerializer]. */
sealed interface DialogConfig {
    data object ActivityRecoginitionRationale : DialogConfig

    companion object {
        fun serializer() = DialogConfigSerializer.serializer()
    }
}
