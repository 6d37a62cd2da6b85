package app.ui.common

import activity.state.PeriodType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.Strings
import app.resources.localizedString
import app.theme.AppTheme
import text.Text

/** The activity header's title for the period type at [index]: today, this week or this month. */
@Composable
fun workoutsTitle(index: Int, modifier: Modifier) {
    val key = when (PeriodType.entries[index]) {
        PeriodType.TODAY -> Strings.periodToday
        PeriodType.ONE_WEEK -> Strings.periodWeek
        PeriodType.ONE_MONTH -> Strings.periodMonth
    }
    Text(localizedString(key), AppTheme.typography.titleLargeBold, modifier)
}
