/*
 * Serializable holder for a single error message, with a serial name fixed independently of the
 * package.
 */
package app.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.core.utils.response_error.HttpResponseError")
data class HttpResponseError(
    val message: String,
)
