package friends

import app.ui.common.toSelectedFilters
import app.ui.filter.FilterOptions
import app.ui.filter.SelectedFilters2

data class FriendsState(
    val periodTypesWithFriends: SelectedFilters2,
    val refCodeUrl: String,
    val periodType: ReminderPeriod,
    val isRefreshing: Boolean = false,
    val status: FriendsStatus,
    val errorMessage: String? = null,
) {
    /**
     * Falls back to FilterOptions.Empty when the selected period has no entry, so it is never
     * null.
     */
    val friendsForPeriod: FilterOptions
        get() = periodTypesWithFriends[periodType] ?: FilterOptions.Empty

    companion object {
        /**
         * Every ReminderPeriod maps to an empty list, giving the initial state one entry per
         * period.
         */
        val allPeriodTypesWithFriends =
            ReminderPeriod.entries.associateWith { FilterOptions.Empty }.toSelectedFilters()
    }

}
