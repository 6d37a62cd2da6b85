package signup

import onboarding.OnboardingComponent
import signupemail.EmailComponent
import signupname.UserNameComponent

/**
 * kind 0 gives the user name screen, 1 gives onboarding, and any other value gives the email
 * screen. Each child gets the same componentContext and a callback bound to owner. All are wrapped
 * the same way by Ed.a_2(2, ...).
 */
class ChildComponentFactory(
    @JvmField val componentContext: O4.d_2,
    @JvmField val owner: SignUpComponent,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> Ed.a_2(
            2,
            Wb.l_2.k0(
                arrayOf<Any?>(
                    UserNameComponent(
                        componentContext,
                        CredentialSubmitAction(owner = owner, kind = 1),
                    ),
                ),
            ),
        )
        1 -> Ed.a_2(
            2,
            Wb.l_2.k0(
                arrayOf<Any?>(
                    OnboardingComponent(
                        componentContext,
                        OnboardingCallback(owner, 1),
                    ),
                ),
            ),
        )
        else -> Ed.a_2(
            2,
            Wb.l_2.k0(
                arrayOf<Any?>(
                    EmailComponent(
                        componentContext,
                        CredentialSubmitAction(owner = owner, kind = 0),
                    ),
                ),
            ),
        )
    }
}
