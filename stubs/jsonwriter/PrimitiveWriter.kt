// Stands for kotlinx.serialization's printQuoted() (internal to serialization-json): writes a string
// as a quoted, escaped JSON string.
package jsonwriter

import kotlinx.serialization.json.JsonPrimitive

object PrimitiveWriter {
    fun write(value: String, builder: StringBuilder) {
        builder.append(JsonPrimitive(value).toString())
    }
}
