/*
 * Routes a picked value to the matching PersonalDataComponent callback by target number, casting
 * it to that field's type; 3 and any other number mean gender.
 */
package app.personaldata

import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight

class ChildOutputHandler(
    private val from: PersonalDataComponent,
    private val to: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (to) {
            0 -> from.onHeightChanged(p1 as Height)
            1 -> from.onWeightChanged(p1 as Weight)
            2 -> from.onAgeChanged(p1 as Int)
            else -> from.onGenderChanged(p1 as Gender)
        }
    }

}
