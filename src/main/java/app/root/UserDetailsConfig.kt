/*
 * Root navigation config that carries required user details and is serialized through
 * UserDetailsConfigSerializer.
 */
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

import app.model.UserDetails

@Serializable(with = UserDetailsConfigSerializer::class)
data class UserDetailsConfig(
    val userDetails: UserDetails,
) : RootConfig {
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, userDetails: UserDetails?) : this(
        kotlin.run {
            // If bit 0 of seen is clear, userDetails was never decoded and this throws a
            // missing-field error. Otherwise the value is asserted non-null.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, UserDetailsConfigSerializer.descriptor)
            }
            userDetails!!
        }
    )

    override fun toString(): String = "UserDetails(userDetails=$userDetails)"
}
