package app.gender

import androidx.annotation.StringRes
import app.models.measure.Gender
import com.arkivanov.decompose.ComponentContext

/** Parameters of the gender picker sheet ([GenderPickerComponent]). */
data class GenderParams(
    val componentContext: ComponentContext,
    @StringRes val titleResId: Int,
    val initialItem: Gender,
    val onItemSelected: (Any?) -> Unit,
    val onBackClick: () -> Unit,
)
