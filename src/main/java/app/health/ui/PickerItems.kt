/*
 * Turns numbers and weight units into PickerItems holding their JSON text, and back.
 */
package app.health.ui

import app.units.WeightUnit
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * For example, 5 becomes the text 5, which number decodes back to 5.
 */
fun numberItem(json: Json, value: Int) = PickerItem(json.encodeToString(Int.serializer(), value))

fun unitItem(json: Json, unit: WeightUnit) = PickerItem(json.encodeToString(WeightUnit.serializer(), unit))

/** The number a [numberItem] stands for. */
fun PickerItem.number(json: Json) = json.decodeFromString(Int.serializer(), value)
