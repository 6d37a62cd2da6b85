package app.userdetails

/** Whether the friend's activity is loading, shown, or failed ([ErrorStatus]). */
sealed interface UserDetailsStatus {
    data object Loading : UserDetailsStatus

    data object Loaded : UserDetailsStatus
}
