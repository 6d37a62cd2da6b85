/*
 * Runs one step-navigation action on a DetailsComponent, chosen by an integer code fixed at
 * construction, by changing its UI state, its dialog slot or its callbacks.
 */
package signup

import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.flow.update

// Step navigation actions of a details component, selected by [type].
class SignUpActions(
    private val self: DetailsComponent,
    private val type: Int,
) : () -> Unit {

    override operator fun invoke() {
        when (type) {
            0 -> {
                self._uiState.update {
                    it.copy(step = it.step + 1)
                }
            }
            1 -> {
                val nextStep = self.uiState.value.step - 1

                // At step 0 the back action leaves the flow: nextStep is -1, so callbacks.back
                // runs instead of a state update.
                if (nextStep >= 0) {
                    self._uiState.update {
                        it.copy(step = nextStep)
                    }
                } else {
                    self.callbacks.back.invoke()
                }
            }
            2 -> {
                val navigator = self.navigator
                if (!self.uiState.value.isLastStep) {
                    navigator.stackConfig.activate(DialogConfig.InterruptRegistration)
                } else {
                    self.onSkip()
                }
            }
            else -> {
                // Any code other than 0, 1 or 2 skips.
                self.onSkip()
            }
        }
    }

}
