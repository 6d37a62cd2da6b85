/*
 * Immutable snapshot of the editable profile fields; only userName may be null.
 */
package app.personaldata

import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight

data class PersonalDataState(
    val userName: String?,
    val gender: Gender,
    val age: Int,
    val height: Height,
    val weight: Weight
)
