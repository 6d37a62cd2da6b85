package signup

/**
 * SignUpConfig variant carrying only the user name; UserDataSerializer encodes it.
 */
@Lc.h_2
data class UserData(val userName: String) : SignUpConfig
