/*
 * Forwards a picked value to the RootComponent handler that its type code selects, casting the
 * untyped value to that handler's type.
 */
package app.userprofile

import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight

// type: 0 height, 1 gender, 2 weight, otherwise age
internal class PickerItemRouter(
    private val navigator: RootComponent,
    private val type: Int,
) : (Any?) -> Unit {

    /**
     * A value of the wrong type, or null, makes the cast throw before the navigator is called.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> navigator.onHeightChange(value as Height)
            1 -> navigator.onGenderChange(value as Gender)
            2 -> navigator.onWeightChange(value as Weight)
            else -> navigator.onAgeChange(value as Int)
        }
    }
}
