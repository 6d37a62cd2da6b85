package signup

import app.component.InjectedParams as OtpParams
import app.userprofile.InjectedParams as UserDataParams
import org.koin.core.parameter.parametersOf
import com.arkivanov.decompose.ComponentContext

/**
 * kind 0 gives the Koin parameters of the user-data step, for the user name subject. Any other kind
 * gives those of the PIN-code step, whose callback is CodeEntered with subject as the captured email.
 */
class ComponentFactory(
    @JvmField val componentContext: ComponentContext,
    @JvmField val subject: String,
    @JvmField val owner: DetailsComponent,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> parametersOf(
            *arrayOf<Any?>(
                UserDataParams(componentContext, subject, owner.onComplete),
            ),
        )
        else -> parametersOf(
            *arrayOf<Any?>(
                OtpParams(
                    componentContext,
                    subject,
                    CodeEntered(owner, subject),
                ),
            ),
        )
    }
}
