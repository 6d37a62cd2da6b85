package signup

/**
 * SignUpConfig variant holding the email and the code for that email.
 */
@Lc.h_2
data class Password(
    val email: String,
    val code: String,
) : SignUpConfig
