/*
 * Serializable user-facing error; the fixed serial name keeps its encoded type name independent of
 * this package.
 */
package app.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.core.utils.response_error.GeneralExceptionModel")
data class GeneralExceptionModel(
    override val title: String,
    override val message: String,
) : ExceptionModel
