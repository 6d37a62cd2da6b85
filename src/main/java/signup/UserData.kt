package signup

import kotlinx.serialization.Serializable

/**
 * SignUpNavigator.Config variant carrying only the user name; UserDataSerializer encodes it.
 */
@Serializable(with = UserDataSerializer::class)
data class UserData(val userName: String) : SignUpNavigator.Config
