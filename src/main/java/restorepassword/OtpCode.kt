/*
 * Configuration for the code-entry step, carrying only an email. OtpCodeSerializer rebuilds it
 * through the checking constructor, which throws when bit 1 of seen is clear, as happens when the
 * input had no email field.
 */
package restorepassword

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OtpCodeSerializer::class)
data class OtpCode(val email: String): Config {
    // Used when decoding; fails unless the email was present.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, email: String?) : this(
        email.also { if (1 != (seen and 1)) throwMissingFieldException(seen, 1, OtpCodeSerializer.descriptor) }!!
    )

    companion object;
}
