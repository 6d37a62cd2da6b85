package app.onboarding

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow

/** The sign-up privacy-policy step: going on needs the policy accepted. */
class ConsentComponent(componentContext: ComponentContext, private val onNext: () -> Unit) :
    ComponentContext by componentContext {
    val accepted = MutableStateFlow(false)

    fun onCheckedChange(checked: Boolean) {
        accepted.value = checked
    }

    fun onNextClick() {
        if (accepted.value) onNext()
    }
}
