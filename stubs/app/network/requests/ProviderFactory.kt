// Stands for an R8-merged holder of lambdas the reconstruction named ProviderFactory (the first
// commit's ProviderFactory.java, which stays out). Library members: kinds 16 to 20 are
// JsonElementSerializer's deferred element descriptors (JsonPrimitive, JsonNull, JsonLiteral,
// JsonObject, JsonArray). The app's lambdas merged into it are not here.
package app.network.requests

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ProviderFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> JsonPrimitive.serializer().descriptor
        17 -> JsonNull.serializer().descriptor
        18 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        19 -> JsonObject.serializer().descriptor
        20 -> JsonArray.serializer().descriptor
        else -> throw IllegalArgumentException("ProviderFactory($kind) is not among the library lambdas")
    }
}
