package app.weight

import app.health.ui.PickerItem
import app.health.ui.number
import app.models.measure.Weight
import app.units.WeightUnit
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

/** [weight] brought into the picker's options: the whole part into its unit's range, the fraction to one digit. */
fun adjustWeight(weight: Weight): Weight = weight.copy(
    intPartValue = weight.intPartValue.coerceIn(
        if (weight.measurement == WeightUnit.Kilogram) WeightRangeProvider.KILOGRAM_RANGE else WeightRangeProvider.POUND_RANGE
    ),
    fractionalPartValue = weight.fractionalPartValue.coerceIn(WeightRangeProvider.DIGIT_RANGE),
)

/** Another unit brings that unit's whole-part options. */
@Suppress("UNCHECKED_CAST")
fun WeightRangeProvider.onUnitSelected(unit: PickerItem) =
    stateFlow.update { it.copy(unit = unit, intPartOptions = (createWeightItems(unit) as List<PickerItem>).toImmutableList()) }

fun WeightRangeProvider.onIntPartSelected(item: PickerItem) = stateFlow.update { it.copy(intPart = item) }

fun WeightRangeProvider.onFractionalPartSelected(item: PickerItem) = stateFlow.update { it.copy(fractionalPart = item) }

/** Reports the selected weight, brought into range, and closes the sheet. */
fun WeightRangeProvider.onConfirm() {
    val state = stateFlow.value
    val unit = json.decodeFromString(WeightUnit.serializer(), state.unit.value)
    args.onWeightSelected(adjustWeight(Weight(state.intPart.number(json), unit, state.fractionalPart.number(json))))
    args.onBackClick()
}
