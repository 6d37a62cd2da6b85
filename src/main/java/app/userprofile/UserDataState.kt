/*
 * Immutable form snapshot; UserComponent replaces it via copy on each picker change or loading
 * toggle.
 */
package app.userprofile

import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight

data class UserDataState(
    val userName: String,
    val isLoading: Boolean,
    val gender: Gender,
    val age: Int,
    val height: Height,
    val weight: Weight,
)
