/*
 * Holds a minimum version code, kept as a string, decoded from a serialized response.
 */
package app.config.minversion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.config.data.network.responses.MinVersionResponse")
data class MinVersionResponse(val minVersionCode: String)
