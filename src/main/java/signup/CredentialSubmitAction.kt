package signup

/**
 * kind 0 wraps the string as OtpCode and any other kind wraps it as UserData. Both navigate and
 * then count the step. ChildComponentFactory pairs kind 0 with the email step and kind 1 with
 * the user name step.
 */
class CredentialSubmitAction(
    @JvmField val owner: DetailsComponent,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(p: String) {
        val s = p as String
        when (kind) {
            0 -> {
                val otpCode = OtpCode(s)
                val transform = StackOperation(0, otpCode)
                val action = UnusedArgAction(0)
                owner.navigator.navigate(transform, action)
                owner.onNext()
            }
            else -> {
                val userData = UserData(s)
                val transform = StackOperation(1, userData)
                val action = UnusedArgAction(2)
                owner.navigator.navigate(transform, action)
                owner.onNext()
            }
        }
        return Unit
    }
}
