package friends

import user.network.responses.InvitedFriendDto

data class FriendsState(
    val periodTypesWithFriends: Map<ReminderPeriod, List<InvitedFriendDto>>,
    val refCodeUrl: String,
    val periodType: ReminderPeriod,
    val isRefreshing: Boolean = false,
    val status: FriendsStatus,
    val errorMessage: String? = null,
) {
    /**
     * Falls back to an empty list when the selected period has no entry, so it is never
     * null.
     */
    val friendsForPeriod: List<InvitedFriendDto>
        get() = periodTypesWithFriends[periodType] ?: emptyList()

    companion object {
        /**
         * Every ReminderPeriod maps to an empty list, giving the initial state one entry per
         * period.
         */
        val allPeriodTypesWithFriends =
            ReminderPeriod.entries.associateWith { emptyList<InvitedFriendDto>() }
    }

}
