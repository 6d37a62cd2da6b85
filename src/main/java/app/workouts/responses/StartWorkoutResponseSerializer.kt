/*
 * Converts StartWorkoutResponse to and from a two-element structure, storing the id under the key
 * activeFitnessTrainingId instead of the property name. The descriptor fixes element indices 0 and
 * 1, and deserialize, serialize and childSerializers all rely on that order. Decoding accepts
 * elements in any order, records each in a bit mask and builds the object only once both are
 * present.
 */
package app.workouts.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object StartWorkoutResponseSerializer : GeneratedSerializer<StartWorkoutResponse> {
  /**
   * Element positions here are the indices passed to every decode and encode call below, so
   * reordering them here alone would pair keys with the wrong values.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      "com.elrivel.health.android.features.workouts.data.network.responses.StartWorkoutResponse") {
    element("activeFitnessTrainingId", Long.serializer().descriptor)
    element("url", String.serializer().descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Long.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): StartWorkoutResponse {
    val input = decoder.beginStructure(descriptor)
    var activeFitnessTrainingId: Long = 0L
    var url: String? = null
    // Bit 1 marks the id as read and bit 2 the url; a repeated key overwrites the earlier value.
    var mask: Int = 0
    var loop = true
    while (loop) {
      val index = input.decodeElementIndex(descriptor)
      when(index) {
        -1 -> {
          loop = false
        }
        0 -> {
          activeFitnessTrainingId = input.decodeLongElement(descriptor, 0)
          mask = mask or 1
        }
        1 -> {
          url = input.decodeStringElement(descriptor, 1)
          mask = mask or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Both bits must be set: a payload with only url gives mask 2, 3 and 2 is 2, so the
    // missing-field error is thrown for the id.
    if (!(3 == (3 and mask)))
    throwMissingFieldException(mask, 3, descriptor)
    return StartWorkoutResponse(activeFitnessTrainingId, url!!)
  }

  override fun serialize(encoder: Encoder, value: StartWorkoutResponse) {
    val output = encoder.beginStructure(descriptor)
    output.encodeLongElement(descriptor, 0, value.activeWorkoutId)
    output.encodeStringElement(descriptor, 1, value.url)
    output.endStructure(descriptor)
  }
}
