package referral

import com.arkivanov.decompose.ComponentContext

/** Inputs of the join-leaderboard sheet: the friend's code, what runs after joining, and close. */
data class ReferralParams(
    val componentContext: ComponentContext,
    val refCode: String,
    val onAction: () -> Unit,
    val hideBottomSheet: () -> Unit,
)
