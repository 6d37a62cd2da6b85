package friends

import app.deeplink.DeepLink
import app.deeplink.FriendsDeepLink
import componentcontexts.ActivityTrackerContext

/** Turns the link the Friends tab was opened with into the sheet it opens first. */
class StepCalculator : ActivityTrackerContext {
    /** An invite link with a referral code opens [JoinLeaderboard]; anything else opens no sheet. */
    fun initialSheet(deepLink: DeepLink?): BottomSheetConfig? =
        (deepLink as? FriendsDeepLink)?.joinRef?.let { JoinLeaderboard(it.refCode) }
}
