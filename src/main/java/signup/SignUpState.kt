package signup

/** Step index of the sign-up progress: Email, OtpCode, Password, PrivacyPolicy, Name, UserData. */
data class SignUpState(val step: Int) {
    val isLastStep: Boolean = step >= LAST_STEP

    companion object {
        const val PRIVACY_POLICY_STEP = 3
        const val LAST_STEP = 5
    }
}
