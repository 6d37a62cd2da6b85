/*
 * Builds the child stack for the restore-password flow. It starts at Email and maps each Config to
 * a child component whose callback moves the flow forward: Email pushes OtpCode with the entered
 * email, OtpCode pushes NewPassword with the email and code, and NewPassword calls onBack.
 */
package restorepassword

import com.arkivanov.decompose.ComponentContext
import app.component.LifecycleComponent
import app.component.InjectedParams as OtpParams
import app.resetpassword.InjectedParams as NewPasswordParams
import app.resetpassword.NewPasswordComponent
import com.arkivanov.essenty.backhandler.BackCallback
import navigation.child.StackNavigator
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class RestorePasswordChildren(componentContext: ComponentContext, val onBack: () -> Unit): StackNavigator() {
    /**
     * Passes the Config serializer and Email as the initial configuration; the factory casts each
     * configuration back to Config.
     */
    val childStack = componentContext.createChildComponent(ConfigSerializerProvider.serializer(), Email) { c, ctx -> child(c as Config, ctx) }

    init {
        // Each back event on this context calls trimStack.
        componentContext.backHandler.register(BackCallback { trimStack() })
    }

    private fun child(config: Config, componentContext: ComponentContext): RestorePasswordNavigator.Child =
        when(config) {
            is Email -> RestorePasswordNavigator.Child(EnterEmail(EnterEmail.InjectedParams(componentContext, {
                // The value EnterEmail hands to this callback becomes the email carried by
                // OtpCode.
                this.pushConfiguration(OtpCode(it))
            })))
            is NewPassword -> RestorePasswordNavigator.Child(get<NewPasswordComponent> { parametersOf(NewPasswordParams(componentContext, config.email, config.code, {
                // Finishing the new password screen leaves the flow.
                onBack()
            })) })
            is OtpCode -> RestorePasswordNavigator.Child(get<LifecycleComponent> { parametersOf(OtpParams(componentContext, config.email, {
                // Email and verified code both go into NewPassword.
                pushConfiguration(NewPassword(config.email, it))
            })) })
        }
}
