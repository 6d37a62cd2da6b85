/*
 * Slot child that wraps the view model built for a JoinLeaderboard sheet.
 */
package friends

import chart.ChartViewModel

data class JoinLeaderboardChild(
    val component: ChartViewModel,
)
