/*
 * Wraps each sign-up step's component in its own subtype so screens can switch on the type;
 * RootContent handles EffectChild, OtpChild and DetailsChild.
 */
package signup

import app.auth.EmailViewModel
import app.component.LifecycleComponent
import app.di3.DelegatingComponent
import app.onboarding.ConsentComponent
import app.userprofile.UserComponent
import auth.RequestConfigurator

/** The component of a sign-up step. */
sealed interface Child {
    data class EmailChild(val email: EmailViewModel) : Child
    data class OtpChild(val otp: LifecycleComponent) : Child
    /**
     * The internal constructor keeps this step buildable only inside the module.
     */
    data class PasswordChild internal constructor(internal val password: RequestConfigurator) : Child
    data class EffectChild(val effect: ConsentComponent) : Child
    data class IntroChild(val intro: DelegatingComponent) : Child
    data class DetailsChild(val details: UserComponent) : Child
}
