// Stands for kotlinx.serialization's JsonElement.
package jsonconfig

typealias JsonNode = kotlinx.serialization.json.JsonElement
