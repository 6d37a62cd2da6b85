/*
 * Owns the friends bottom-sheet slot: a SlotNavigation drives a Decompose child slot whose config
 * is saved with the BottomSheetConfig serializer. The first config comes from stepCalculator for
 * the deep link, and each JoinLeaderboard config yields a child whose view model gets the reload
 * and dismiss callbacks.
 */
package friends

import app.deeplink.DeepLink
import chart.ChartViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import referral.ReferralParams

internal class FriendsStateHolder(
    componentContext: ComponentContext,
    deepLink: DeepLink?,
    stepCalculator: StepCalculator,
    val loadAction: () -> Unit,
) : KoinComponent {
    private val stateSaver =
        SlotNavigation<BottomSheetConfig>()

    val stateStore =
        componentContext.childSlot(
            stateSaver,
            BottomSheetConfig.serializer(),
            { stepCalculator.initialSheet(deepLink) },
            childFactory = { config, context ->
                val refCode = (config as JoinLeaderboard).refCode
                JoinLeaderboardChild(get<ChartViewModel> { parametersOf(ReferralParams(context, refCode, loadAction, ::hideBottomSheet)) })
            },
        )

    /**
     * Dismissing empties the slot, which destroys the current child.
     */
    fun hideBottomSheet() = stateSaver.dismiss()
}
