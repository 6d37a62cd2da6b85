package friends

/** A sheet over the friends leaderboard; saved with [BottomSheetConfigSerializerProvider]. */
sealed interface BottomSheetConfig {
    companion object {
        fun serializer() = BottomSheetConfigSerializerProvider().serializer()
    }
}
