package friends

import app.ui.chart.ChartViewModel

/**
 * Holds only its component, and equality compares that component.
 */
data class JoinLeaderboardChild(
    val component: ChartViewModel,
)
