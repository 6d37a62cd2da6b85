/*
 * Converts WorkoutFilterResponse to and from a four-element structure: an Int version plus three
 * lists of Filter. The list serializers come from the data class's companion array at slots 1 to
 * 3, so the descriptor, childSerializers, deserialize and serialize all depend on those slots
 * being non-null. Decoding loops over element indices until the decoder reports -1, ORs one bit
 * per element into a mask and refuses to build the object unless all four bits are set.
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
public object WorkoutFilterResponseSerializer : GeneratedSerializer<WorkoutFilterResponse> {
  /**
   * Element indices 0 to 3 line up with the companion array slots, so the index of each element
   * also selects its serializer.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      "com.elrivel.health.android.features.workouts.data.network.responses.WorkoutFilterResponse") {
    element("version", Int.serializer().descriptor)
    element("workoutType", WorkoutFilterResponse.Companion.serializers.get(1)!!.descriptor)
    element("level", WorkoutFilterResponse.Companion.serializers.get(2)!!.descriptor)
    element("duration", WorkoutFilterResponse.Companion.serializers.get(3)!!.descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = WorkoutFilterResponse.Companion.serializers
    return arrayOf(
        Int.serializer(),
        serializers.get(1)!!,
        serializers.get(2)!!,
        serializers.get(3)!!
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): WorkoutFilterResponse {
    val input = decoder.beginStructure(descriptor)
    val serializers = WorkoutFilterResponse.Companion.serializers
    var version: Int = 0
    var workoutType: List<Filter>? = null
    var level: List<Filter>? = null
    var duration: List<Filter>? = null
    // Bits 1, 2, 4 and 8 track version, workoutType, level and duration in that order.
    var mask: Int = 0
    var loop = true
    while (loop) {
      val index = input.decodeElementIndex(descriptor)
      when(index) {
        -1 -> {
          loop = false
        }
        0 -> {
          version = input.decodeIntElement(descriptor, 0)
          mask = mask or 1
        }
        1 -> {
          // The list read so far is passed as the previous value, which the decoder may use if the
          // same key appears again.
          workoutType = input.decodeSerializableElement(descriptor, 1,
              serializers.get(1)!!,
              workoutType) as List<Filter>
          mask = mask or 2
        }
        2 -> {
          level = input.decodeSerializableElement(descriptor, 2,
              serializers.get(2)!!,
              level) as List<Filter>
          mask = mask or 4
        }
        3 -> {
          duration = input.decodeSerializableElement(descriptor, 3,
              serializers.get(3)!!, duration) as
              List<Filter>
          mask = mask or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // 15 requires all four bits; if duration is absent the mask is 7, 15 and 7 is 7, and the
    // missing-field error names duration.
    if (!(15 == (15 and mask)))
    throwMissingFieldException(mask, 15, descriptor)
    // The mask check guarantees each list variable was assigned, so these assertions do not throw.
    return WorkoutFilterResponse(version, workoutType!!, level!!, duration!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: WorkoutFilterResponse) {
    val output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.version)
    val serializers = WorkoutFilterResponse.Companion.serializers
    // The cast restores the element type lost in the Array<KSerializer<*>?> storage, so the slot
    // must really hold a serializer of List<Filter>.
    output.encodeSerializableElement(descriptor, 1,
        serializers.get(1) as KSerializer<List<Filter>>, value.workoutType)
    output.encodeSerializableElement(descriptor, 2,
        serializers.get(2) as KSerializer<List<Filter>>, value.level)
    output.encodeSerializableElement(descriptor, 3,
        serializers.get(3) as KSerializer<List<Filter>>, value.duration)
    output.endStructure(descriptor)
  }
}
