package friends

/** Whether the leaderboard is loading, shown, or failed ([ErrorState]). */
sealed interface FriendsStatus

data object Loading : FriendsStatus

data object Loaded : FriendsStatus
