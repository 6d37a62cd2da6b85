/*
 * Hand-written kotlinx.serialization serializer that maps ValidatePinCodeRequest to a two-field
 * structure of email and pincode strings. The descriptor fixes the element order. Both serialize
 * and deserialize address fields by those indices, so the descriptor, the encode calls and the
 * when branches must change together. Decoding first gathers each field into a nullable local and
 * then checks that both are present before it builds the object.
 */
package app.auth.requests

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object ValidatePinCodeRequestSerializer : KSerializer<ValidatePinCodeRequest> {

    /**
     * Element indices follow declaration order: email is 0 and pincode is 1. Formats match keys to
     * these element names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.elrivel.health.android.features.auth.data.network.requests.ValidatePinCodeRequest"
    ) {
        element<String>("email")
        element<String>("pincode")
    }

    override fun serialize(encoder: Encoder, value: ValidatePinCodeRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.email)
            // The pincode property is written under the key pincode, matching the descriptor.
            encodeStringElement(descriptor, 1, value.pincode)
        }
    }

    /**
     * Fields may arrive in any order. If a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun deserialize(decoder: Decoder): ValidatePinCodeRequest {
        var email: String? = null
        var pinCode: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> email = decodeStringElement(descriptor, index)
                    1 -> pinCode = decodeStringElement(descriptor, index)
                    // Any other index aborts decoding with UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Both fields are required; report every one that was absent.
        val missingFields = listOfNotNull(
            "email".takeIf { email == null },
            "pincode".takeIf { pinCode == null },
        )
        if (missingFields.isNotEmpty()) {
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        // These non-null assertions cannot fail, because the check above throws if either field is
        // null.
        return ValidatePinCodeRequest(
            email = email!!,
            pincode = pinCode!!
        )
    }
}
