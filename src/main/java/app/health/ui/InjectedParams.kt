package app.health.ui

import androidx.annotation.StringRes
import app.models.measure.Height
import com.arkivanov.decompose.ComponentContext

/**
 * Parameters of the height picker sheet ([HeightPickerComponent]).
 */
data class InjectedParams(

    val componentContext: ComponentContext,
    @StringRes val titleResId: Int,
    val initialHeight: Height,
    val onHeightSelected: (Any?) -> Unit,
    val onBackClick: () -> Unit
)
