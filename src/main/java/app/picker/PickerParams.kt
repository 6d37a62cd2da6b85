package app.picker

import androidx.annotation.StringRes
import com.arkivanov.decompose.ComponentContext

/** Parameters of the age picker sheet ([PickerComponent]). */
data class PickerParams(
    val componentContext: ComponentContext,
    @StringRes val titleResId: Int,
    val initialItem: Int,
    val onItemSelected: (Any?) -> Unit,
    val onBackClick: () -> Unit,
)
