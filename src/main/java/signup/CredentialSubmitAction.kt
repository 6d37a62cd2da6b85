package signup

/**
 * kind 0 wraps the string as OtpCode and any other kind wraps it as UserData. Both navigate and
 * then call onBack. ChildComponentFactory pairs kind 0 with EmailComponent and kind 1 with
 * UserNameComponent.
 */
class CredentialSubmitAction(
    @JvmField val owner: SignUpComponent,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val s = p as String
        when (kind) {
            0 -> {
                val otpCode = OtpCode(s)
                val transform = ConfigTransform(0, otpCode)
                val action = ChildAction(0)
                owner.navigator.a(action, transform)
                owner.onBack()
            }
            else -> {
                val userData = UserData(s)
                val transform = ConfigTransform(1, userData)
                val action = ChildAction(2)
                owner.navigator.a(action, transform)
                owner.onBack()
            }
        }
        return Unit
    }
}
