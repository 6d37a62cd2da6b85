package activity.state

/** The period tabs: today, this week, this month. */
enum class PeriodType { TODAY, ONE_WEEK, ONE_MONTH }
