/*
 * Configuration for the new-password step, holding an email and a code. NewPasswordSerializer
 * rebuilds it through the checking constructor: with seen = 1, the result of 1 and 3 is 1, not 3,
 * so it throws.
 */
package restorepassword

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = NewPasswordSerializer::class)
data class NewPassword(val email: String, val code: String): Config {
    // Used when decoding; fails unless both fields were present.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, email: String?, code: String?) : this(
        email.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, NewPasswordSerializer.descriptor) }!!,
        code!!
    )

    companion object;
}
