/*
 * Converts WorkoutResponse to and from an eighteen-element structure whose keys match the property
 * names except the last, where the circles list is stored under fitnessTrainingWorkouts. Scalars
 * use built-in Long, Int, String and Boolean serializers, difficultyDescription and difficulty use
 * nullable String serializers, and only the circle list comes from the companion array at slot 17.
 * The descriptor order defines the indices shared by childSerializers, deserialize and serialize,
 * so adding or moving a field means changing all of them and the constructor call. Decoding sets
 * one bit per element seen and throws unless all eighteen are present.
 */
package app.workouts.responses

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object WorkoutResponseSerializer : GeneratedSerializer<WorkoutResponse> {
  /**
   * Each element's position is its index in the decode switch and the encode calls, and matches
   * the WorkoutResponse constructor parameter order.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      "com.elrivel.health.android.features.workouts.data.network.responses.WorkoutResponse") {
    element("id", Long.serializer().descriptor)
    element("fittyId", String.serializer().descriptor)
    element("title", String.serializer().descriptor)
    element("duration", Int.serializer().descriptor)
    element("backgroundColor", String.serializer().descriptor)
    element("backgroundImageUrl", String.serializer().descriptor)
    // A nullable descriptor lets the value be null, but the key is still counted as required by
    // the mask check in deserialize.
    element("difficultyDescription", String.serializer().nullable.descriptor)
    element("level", String.serializer().descriptor)
    element("levelKey", String.serializer().descriptor)
    element("description", String.serializer().descriptor)
    element("category", String.serializer().descriptor)
    element("categoryKey", String.serializer().descriptor)
    element("difficulty", String.serializer().nullable.descriptor)
    element("durationDescription", String.serializer().descriptor)
    element("subscriptionOnlyAccess", Boolean.serializer().descriptor)
    element("isActive", Boolean.serializer().descriptor)
    element("fitnessTrainingType", String.serializer().descriptor)
    // The key is fitnessTrainingWorkouts while the property is circles; this serializer is what
    // ties the two together.
    element("fitnessTrainingWorkouts", WorkoutResponse.Companion.serializers.get(17)!!.descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Returned in descriptor order, so entry i serializes element i; positions 6 and 12 are the
   * nullable ones.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = WorkoutResponse.Companion.serializers
    return arrayOf(
        Long.serializer(), String.serializer(), String.serializer(), Int.serializer(), String.serializer(),
        String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(),
        String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable,
        String.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer(),
        serializers.get(17)!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): WorkoutResponse {
    val input = decoder.beginStructure(descriptor)
    val serializers = WorkoutResponse.Companion.serializers
    // Primitive locals start at 0 or false and the others at null; these starting values never
    // reach the result, because the mask check rejects any element that was not read.
    var id: Long = 0L
    var fittyId: String? = null
    var title: String? = null
    var duration: Int = 0
    var backgroundColor: String? = null
    var backgroundImageUrl: String? = null
    var difficultyDescription: String? = null
    var level: String? = null
    var levelKey: String? = null
    var description: String? = null
    var category: String? = null
    var categoryKey: String? = null
    var difficulty: String? = null
    var durationDescription: String? = null
    var subscriptionOnlyAccess: Boolean = false
    var isActive: Boolean = false
    var fitnessTrainingType: String? = null
    var fitnessTrainingWorkouts: List<CircleResponse>? = null
    // Element i sets bit 1 shl i, so index 17 sets 131072 and bits 0 to 17 together make 262143.
    var mask: Int = 0
    var loop = true
    while (loop) {
      val index = input.decodeElementIndex(descriptor)
      when(index) {
        -1 -> {
          loop = false
        }
        0 -> {
          id = input.decodeLongElement(descriptor, 0)
          mask = mask or 1
        }
        1 -> {
          fittyId = input.decodeStringElement(descriptor, 1)
          mask = mask or 2
        }
        2 -> {
          title = input.decodeStringElement(descriptor, 2)
          mask = mask or 4
        }
        3 -> {
          duration = input.decodeIntElement(descriptor, 3)
          mask = mask or 8
        }
        4 -> {
          backgroundColor = input.decodeStringElement(descriptor, 4)
          mask = mask or 16
        }
        5 -> {
          backgroundImageUrl = input.decodeStringElement(descriptor, 5)
          mask = mask or 32
        }
        6 -> {
          // A literal null in the input is accepted and stored as null, still setting bit 64 so
          // the key counts as present.
          difficultyDescription = input.decodeNullableSerializableElement(descriptor, 6,
              String.serializer(), difficultyDescription) as String?
          mask = mask or 64
        }
        7 -> {
          level = input.decodeStringElement(descriptor, 7)
          mask = mask or 128
        }
        8 -> {
          levelKey = input.decodeStringElement(descriptor, 8)
          mask = mask or 256
        }
        9 -> {
          description = input.decodeStringElement(descriptor, 9)
          mask = mask or 512
        }
        10 -> {
          category = input.decodeStringElement(descriptor, 10)
          mask = mask or 1024
        }
        11 -> {
          categoryKey = input.decodeStringElement(descriptor, 11)
          mask = mask or 2048
        }
        12 -> {
          difficulty = input.decodeNullableSerializableElement(descriptor, 12,
              String.serializer(), difficulty) as String?
          mask = mask or 4096
        }
        13 -> {
          durationDescription = input.decodeStringElement(descriptor, 13)
          mask = mask or 8192
        }
        14 -> {
          subscriptionOnlyAccess = input.decodeBooleanElement(descriptor, 14)
          mask = mask or 16384
        }
        15 -> {
          isActive = input.decodeBooleanElement(descriptor, 15)
          mask = mask or 32768
        }
        16 -> {
          fitnessTrainingType = input.decodeStringElement(descriptor, 16)
          mask = mask or 65536
        }
        17 -> {
          // The list read so far is passed back as the previous value; the unchecked cast relies
          // on slot 17 holding a list serializer of CircleResponse.
          fitnessTrainingWorkouts = input.decodeSerializableElement(descriptor, 17,
              serializers.get(17)!!,
              fitnessTrainingWorkouts) as List<CircleResponse>
          mask = mask or 131072
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Every key is required, the two nullable ones included; an object lacking only difficulty
    // leaves bit 4096 clear, so 262143 and the mask falls short of 262143 and the missing-field
    // error is thrown.
    if (!(262143 == (262143 and mask)))
    throwMissingFieldException(mask, 262143, descriptor)
    // Arguments follow constructor order; the two nullable strings pass through as they are, and
    // the other assertions hold because the mask check confirmed each element was read.
    return WorkoutResponse(id, fittyId!!, title!!, duration, backgroundColor!!, backgroundImageUrl!!,
        difficultyDescription, level!!, levelKey!!, description!!, category!!, categoryKey!!,
        difficulty, durationDescription!!, subscriptionOnlyAccess, isActive, fitnessTrainingType!!,
        fitnessTrainingWorkouts!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: WorkoutResponse) {
    val output = encoder.beginStructure(descriptor)
    output.encodeLongElement(descriptor, 0, value.id)
    output.encodeStringElement(descriptor, 1, value.fittyId)
    output.encodeStringElement(descriptor, 2, value.title)
    output.encodeIntElement(descriptor, 3, value.duration)
    output.encodeStringElement(descriptor, 4, value.backgroundColor)
    output.encodeStringElement(descriptor, 5, value.backgroundImageUrl)
    // A null value is handed to the encoder as an element value rather than skipping the element.
    output.encodeNullableSerializableElement(descriptor, 6, String.serializer(),
        value.difficultyDescription)
    output.encodeStringElement(descriptor, 7, value.level)
    output.encodeStringElement(descriptor, 8, value.levelKey)
    output.encodeStringElement(descriptor, 9, value.description)
    output.encodeStringElement(descriptor, 10, value.category)
    output.encodeStringElement(descriptor, 11, value.categoryKey)
    output.encodeNullableSerializableElement(descriptor, 12, String.serializer(),
        value.difficulty)
    output.encodeStringElement(descriptor, 13, value.durationDescription)
    output.encodeBooleanElement(descriptor, 14, value.subscriptionOnlyAccess)
    output.encodeBooleanElement(descriptor, 15, value.isActive)
    output.encodeStringElement(descriptor, 16, value.fitnessTrainingType)
    // The circles list is written under the key fitnessTrainingWorkouts, using the companion
    // serializer cast back to its list type.
    output.encodeSerializableElement(descriptor, 17,
        WorkoutResponse.Companion.serializers.get(17) as KSerializer<List<CircleResponse>>, value.circles)
    output.endStructure(descriptor)
  }
}
