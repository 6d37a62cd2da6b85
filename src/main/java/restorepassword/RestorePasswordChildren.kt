package restorepassword

import com.arkivanov.decompose.ComponentContext
import com.google.android.gms.internal.play_billing.y_2

class RestorePasswordChildren(componentContext: ComponentContext, val onBack: () -> Unit): StackNavigator<RestorePasswordNavigator.Child>() {
    /**
     * The stack starts at Email; saved configs are restored through the Config serializer.
     */
    val childStack = createChildComponent(componentContext, ConfigSerializerProvider.serializer(), Email, ::child)

    init {
        // Back presses on this context pop one screen via trimStack.
        componentContext.a().b(y_2.a { trimStack() })
    }

    /**
     * Each config gets a child built on the context passed for it.
     */
    private fun child(config: Config, componentContext: ComponentContext): RestorePasswordNavigator.Child =
        when(config) {
            is Email -> RestorePasswordNavigator.Child(EnterEmail(EnterEmail.InjectedParams(componentContext, {
                // The email entered on the first screen is carried into OtpCode.
                this.pushStack(OtpCode(it), true)
            })))
            is NewPassword -> RestorePasswordNavigator.Child(restorepassword.NewPassword(restorepassword.NewPassword.InjectedParams(componentContext, config.email, config.code, {
                // Finishing the new password screen pops one screen.
                trimStack()
            })))
            is OtpCode -> RestorePasswordNavigator.Child(restorepassword.OtpCode(restorepassword.OtpCode.InjectedParams(componentContext, config.email, onBack, {
                // Email and verified code both go into NewPassword; back from the code screen
                // leaves the whole flow.
                pushToFront(NewPassword(config.email, it), true)
            })))
        }
}
