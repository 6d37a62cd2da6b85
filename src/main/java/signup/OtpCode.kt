/*
 * Sign-up navigation config carrying one email, written and read through OtpCodeSerializer.
 */
package signup

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OtpCodeSerializer::class)
data class OtpCode(

    val email: String

) : SignUpNavigator.Config {

    // Used on deserialization; fails unless the email field was read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, email: String?) : this(
        kotlin.run {
            // Bit 0 of seen marks email: seen 1 passes, seen 0 throws MissingFieldException naming
            // the field from the descriptor.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, OtpCodeSerializer.descriptor)
            }
            email as String
        }
    )

}
