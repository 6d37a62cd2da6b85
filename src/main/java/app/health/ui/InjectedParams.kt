package app.health.ui

import androidx.annotation.StringRes
import app.models.measure.Height
import app.ui.common.BackClickCallback
import app.units.HeightUnit
import com.arkivanov.decompose.ComponentContext

/**
 * onSelect reports the chosen unit and a Float value, not a Height.
 */
data class InjectedParams(

    val componentContext: ComponentContext,
    @StringRes val titleResId: Int,
    val initialHeight: Height,
    val onSelect: (HeightUnit, Float) -> Unit,
    val onHideFinished: BackClickCallback
)
