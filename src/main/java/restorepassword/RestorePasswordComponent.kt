package restorepassword

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback

class RestorePasswordComponent(val params: InjectedParams):
    ComponentContext by params.componentContext {
    /**
     * Built on this component's own context.
     */
    val child = RestorePasswordChildren(params.componentContext, params.onBack)
    val stack = child.childStack

    init {
        // RestorePasswordChildren registers its trimStack callback on this same context as well.
        params.componentContext.backHandler.register(BackCallback { handleBack() })
    }

    /** Leaves the flow when nothing is left to go back to, otherwise steps back one screen. */
    fun handleBack() {
        // An empty back stack means the current screen is the first one.
        if (child.childStack.value.backStack.isEmpty()) {
            params.onBack.invoke()
        } else {
            child.trimStack()
        }
    }
}
