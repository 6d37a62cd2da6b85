package app.weight

import androidx.annotation.StringRes
import app.models.measure.Weight
import com.arkivanov.decompose.ComponentContext

/** Parameters of the weight picker sheet ([WeightRangeProvider]). */
data class WeightParams(
    val componentContext: ComponentContext,
    @StringRes val titleResId: Int,
    val initialWeight: Weight,
    val onWeightSelected: (Any?) -> Unit,
    val onBackClick: () -> Unit,
)
