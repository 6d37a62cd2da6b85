package friends

/** The leaderboard's period: today, this week or this month. */
enum class ReminderPeriod { DAY, WEEK, MONTH }
