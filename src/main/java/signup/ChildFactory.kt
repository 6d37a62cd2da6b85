package signup

import activity.state.ActivityComponent
import app.email.EmailComponent
import app.intro.IntroComponent
import app.resetpassword.ResetPasswordComponent
import app.userprofile.UserComponent
import com.arkivanov.decompose.ComponentContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import workout.WorkoutFlowComponent

// Resolves the component of each sign-up step from Koin.
class ChildFactory(
    private val navigator: SignUpNavigator,
) : (Config, ComponentContext) -> Child {
    override fun invoke(config: Config, componentContext: ComponentContext): Child {
        // The when is used as an expression without an else branch, so adding a Config case fails
        // to compile until it gets a branch here.
        return when(config) {
            is Config.Form -> Child.EmailChild(
                email = GlobalContext.get().get<EmailComponent> {
                    // Koin parameters are positional, so this order must match the order the
                    // component's definition reads them in.
                    parametersOf(componentContext, navigator)
                }
            )
            is Config.OtpCode -> Child.OtpChild(
                otp = GlobalContext.get().get<ActivityComponent> {
                    parametersOf(componentContext, config.email, navigator)
                }
            )
            is Config.Password -> Child.PasswordChild(
                password = GlobalContext.get().get<ResetPasswordComponent> {
                    // Email and OTP code from earlier steps ride in the serializable config, so
                    // they are restored along with the stack.
                    parametersOf(componentContext, config.email, config.otpCode, navigator)
                }
            )
            is Config.ScreenEffect -> Child.EffectChild(
                effect = GlobalContext.get().get<WorkoutFlowComponent> {
                    parametersOf(componentContext, navigator)
                }
            )
            is Config.Intro -> Child.IntroChild(
                intro = GlobalContext.get().get<IntroComponent> {
                    parametersOf(componentContext, navigator)
                }
            )
            is Config.Details -> Child.DetailsChild(
                details = GlobalContext.get().get<UserComponent> {
                    parametersOf(componentContext, config.name, navigator)
                }
            )
        }
    }
}
