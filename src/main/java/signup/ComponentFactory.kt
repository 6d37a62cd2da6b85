package signup

import signupcode.CodeComponent
import signupfinish.FinishComponent

/**
 * kind 0 builds FinishComponent. Any other kind builds CodeComponent, whose callback is
 * LambdaDispatch kind 0 with subject as the captured email.
 */
class ComponentFactory(
    @JvmField val componentContext: O4.d_2,
    @JvmField val subject: String,
    @JvmField val owner: SignUpComponent,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> b.a_2.P(
            arrayOf<Any?>(
                FinishComponent(componentContext, subject, owner.onComplete),
            ),
        )
        else -> b.a_2.P(
            arrayOf<Any?>(
                CodeComponent(
                    componentContext,
                    subject,
                    LambdaDispatch(owner, 0, subject),
                ),
            ),
        )
    }
}
