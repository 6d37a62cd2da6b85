package auth

import M0.t_2

internal data class PasswordState(
    val password: t_2,
    val errorMessage: String?,
) {
    /**
     * Computed once at construction. Eight or more characters pass.
     */
    val hasMinimumLength = password.text.length >= 8
}
