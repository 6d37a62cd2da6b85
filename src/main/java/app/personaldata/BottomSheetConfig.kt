/*
 * Each picker config is a serializable data class carrying its title string resource and its
 * starting value. The secondary constructors fill in this screen's own title. The fixed serial
 * names let a saved config decode by name rather than by class path.
 */
package app.personaldata

import app.models.measure.Gender
import app.models.measure.Height
import com.elrivel.health.android.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The picker sheets of the personal data screen, each opened on the current value. */
@Serializable
@SerialName("com.elrivel.health.android.features.main.profile.personal_data.PersonalDataNavigator.BottomSheetConfig")
sealed interface BottomSheetConfig

typealias ChildConfig = BottomSheetConfig

@Serializable
@SerialName("com.elrivel.health.android.features.main.profile.personal_data.PersonalDataNavigator.BottomSheetConfig.AgePicker")
data class AgePicker(val titleResId: Int, val initialItem: Int) : BottomSheetConfig {
    /**
     * For example, AgePicker(30) opens titled R.string.personal_data_age with 30 selected.
     */
    constructor(initialItem: Int) : this(R.string.personal_data_age, initialItem)
}

@Serializable
@SerialName("com.elrivel.health.android.features.main.profile.personal_data.PersonalDataNavigator.BottomSheetConfig.GenderPicker")
data class GenderPicker(val titleResId: Int, val initialGender: Gender) : BottomSheetConfig {
    constructor(initialGender: Gender) : this(R.string.personal_data_gender, initialGender)
}

/**
 * Height is saved whole, so its own serializer decides how its unit and parts are written.
 */
@Serializable
@SerialName("com.elrivel.health.android.features.main.profile.personal_data.PersonalDataNavigator.BottomSheetConfig.HeightPicker")
data class HeightPicker(val titleResId: Int, val initialHeight: Height) : BottomSheetConfig {
    constructor(initialHeight: Height) : this(R.string.personal_data_height, initialHeight)
}
