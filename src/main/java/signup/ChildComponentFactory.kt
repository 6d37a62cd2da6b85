package signup

import app.auth.InjectedParams as EmailParams
import app.di3.ParamsSource
import app.onboarding.ConsentComponent
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder

/**
 * Koin parameters of a step: kind 0 the user name step, 1 the privacy policy, any other value the
 * email step. Each child gets the same componentContext and a callback bound to owner. All are wrapped
 * the same way in a ParametersHolder.
 */
class ChildComponentFactory(
    @JvmField val componentContext: ComponentContext,
    @JvmField val owner: DetailsComponent,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ParametersHolder(
            mutableListOf<Any?>(
                ParamsSource(
                    componentContext,
                    CredentialSubmitAction(owner = owner, kind = 1),
                ),
            ),
        )
        1 -> ParametersHolder(
            mutableListOf<Any?>(
                ConsentComponent(
                    componentContext,
                    OnboardingCallback(owner, 1),
                ),
            ),
        )
        else -> ParametersHolder(
            mutableListOf<Any?>(
                EmailParams(
                    componentContext,
                    CredentialSubmitAction(owner = owner, kind = 0),
                ),
            ),
        )
    }
}
