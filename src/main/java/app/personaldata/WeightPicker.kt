/*
 * Serializable bottom sheet config that opens the weight picker with a title resource and a
 * starting weight. Its explicit SerialName fixes the serialized type name independently of the
 * class's own package.
 */
package app.personaldata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.models.measure.Weight

@Serializable
@SerialName("com.elrivel.health.android.features.main.profile.personal_data.PersonalDataNavigator.BottomSheetConfig.WeightPicker")
data class WeightPicker(
    val titleResId: Int,
    val initialWeight: Weight,
) : BottomSheetConfig {
    // 2131886662 is the string resource id of the picker title
    constructor(initialWeight: Weight) : this(2131886662, initialWeight)
}
