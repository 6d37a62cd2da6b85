/*
 * Dialog configuration that holds one exception model. It is written and read by
 * CommonErrorSerializer, which takes the element serializer from serializers.
 */
package app.root

import app.error.ExceptionModel
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CommonErrorSerializer::class)
data class CommonError constructor(val generalException: ExceptionModel) :
    DialogConfig {
    companion object {
        /**
         * ExceptionModel is resolved from the serializers module at runtime, so it must be
         * registered there as contextual.
         */
        @OptIn(ExperimentalSerializationApi::class)
        val serializers: Array<KSerializer<*>> = arrayOf(
        ContextualSerializer(ExceptionModel::class)
        ) }
}
