package app.resetpassword

import M0.t_2

/**
 * isLoading is true while the reset request is running.
 */
data class NewPasswordState(
    val password: t_2,
    val isLoading: Boolean
)
