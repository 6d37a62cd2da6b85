// Stands for Ktor's decodeParameters: the decoded copy of an encoded parameters builder.
package paramdecode

import io.ktor.http.Parameters
import urlparams.ValuesBuilder
import urlparams.decodeComponent

fun decodeAll(encoded: ValuesBuilder): Parameters = Parameters.build {
    encoded.names().forEach { name ->
        appendAll(name.decodeComponent(), encoded.getAll(name).orEmpty().map { it.decodeComponent(plusIsSpace = true) })
    }
}
