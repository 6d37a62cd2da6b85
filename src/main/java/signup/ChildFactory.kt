/*
 * Builds the child for each sign-up step config when the Decompose stack in SignUpNavigator asks
 * for one. Five steps fetch their component from the global Koin container. Each passes a
 * parameters lambda built from the component context, the owning DetailsComponent and data carried
 * by the config. PrivacyPolicy's ConsentComponent is constructed directly instead. Each result is
 * wrapped in the matching Child subtype.
 */
package signup

import app.component.LifecycleComponent
import app.auth.EmailViewModel
import app.di3.DelegatingComponent
import app.onboarding.ConsentComponent
import auth.RequestConfigurator
import auth.SignUpParams
import app.userprofile.UserComponent
import com.arkivanov.decompose.ComponentContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import signup.SignUpNavigator.Config

// Resolves the component of each sign-up step from Koin.
class ChildFactory(
    private val owner: DetailsComponent,
) : (Config, ComponentContext) -> Child {
    /**
     * The when is returned as a value, so it must cover every Config subtype; adding a step means
     * adding a branch here.
     */
    override fun invoke(config: Config, componentContext: ComponentContext): Child {
        return when(config) {
            is Email -> Child.EmailChild(
                email = GlobalContext.get().get<EmailViewModel> {
                    // Each step's definition reads its parameters object by type.
                    ChildComponentFactory(componentContext, owner, 2)() as ParametersHolder
                }
            )
            is OtpCode -> Child.OtpChild(
                otp = GlobalContext.get().get<LifecycleComponent> {
                    // The OtpCode config carries the email entered earlier; the cast throws
                    // ClassCastException if the factory's result is not a ParametersHolder.
                    ComponentFactory(componentContext, config.email, owner, 1)() as ParametersHolder
                }
            )
            is Password -> Child.PasswordChild(
                password = GlobalContext.get().get<RequestConfigurator> {
                    // Password parameters are built inline as one SignUpParams carrying the email
                    // and code from the config plus the owner's onSignUp.
                    parametersOf(SignUpParams(componentContext, config.email, config.code, OnboardingCallback(owner, 2), owner.onSignUp))
                }
            )
            is PrivacyPolicy -> Child.EffectChild(
                effect = ConsentComponent(componentContext, OnboardingCallback(owner, 1))
            )
            is Name -> Child.IntroChild(
                intro = GlobalContext.get().get<DelegatingComponent> {
                    ChildComponentFactory(componentContext, owner, 0)() as ParametersHolder
                }
            )
            is UserData -> Child.DetailsChild(
                details = GlobalContext.get().get<UserComponent> {
                    ComponentFactory(componentContext, config.userName, owner, 0)() as ParametersHolder
                }
            )
        }
    }
}
