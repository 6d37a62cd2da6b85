/*
 * A filter option with key, name and optional null-default bounds; the one-argument constructor
 * sets the key to "All".
 */
package app.workouts.responses

import kotlinx.serialization.Serializable

@Serializable(with = FilterSerializer::class)
data class Filter(
    val key: String,
    val name: String,
    val minValue: Double? = null,
    val maxValue: Double? = null
) {
    constructor(name: String): this("All", name)
}
