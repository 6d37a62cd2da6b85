package app.picker

import friends.ReminderPeriod
import user.network.responses.InvitedFriendDto
import user.network.responses.InvitedFriendsDto

/** Splits the server's leaderboard into one list per [ReminderPeriod]. */
class NotificationSource {
    fun toPeriodTypes(dto: InvitedFriendsDto): Map<ReminderPeriod, List<InvitedFriendDto>> = mapOf(
        ReminderPeriod.DAY to dto.dayPeriod,
        ReminderPeriod.WEEK to dto.weekPeriod,
        ReminderPeriod.MONTH to dto.monthPeriod,
    )
}
