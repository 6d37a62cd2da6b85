package signup

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * SignUpNavigator.Config variant holding the email and the code for that email.
 */
@Serializable(with = PasswordSerializer::class)
data class Password(
    val email: String,
    val code: String,
) : SignUpNavigator.Config {
    // Used on deserialization; fails unless both fields were read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, email: String?, code: String?) : this(
        email.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, PasswordSerializer.descriptor) }!!,
        code!!,
    )
}
