package friends

import app.encryptedprefs.StateStore
import app.deeplink.DeepLink
import app.picker.ActionLambda
import app.sheet.TwoButtonSheet
import app.ui.component.ComponentContext
import app.ui.component.ComponentHost
import app.userprofile.ChildComponentFactory

internal class FriendsStateHolder(
    componentContext: ComponentContext,
    deepLink: DeepLink?,
    stepCalculator: StepCalculator,
    val loadAction: () -> Unit,
) : ComponentHost {
    private val stateSaver =
        StateStore(27)

    /**
     * Any config the slot holds must be covered by BottomSheetConfig.serializer(), or encoding it
     * fails.
     */
    val stateStore =
        TwoButtonSheet.childSlot(
            componentContext,
            stateSaver,
            BottomSheetConfig.serializer(),
            ActionLambda(stepCalculator, 17, deepLink),
            null,
            ChildComponentFactory(1, this),
            8
        )
}
