/*
 * The fixed serial name, not the package path, identifies this enum in JSON.
 */
package app.models.measure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.core.models.Gender")
enum class Gender { Male, Female, Other }
