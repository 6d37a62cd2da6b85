// Stands for kotlinx.serialization's JsonBuilder (Json { … }).
package jsonconfig

typealias JsonBuilder = kotlinx.serialization.json.JsonBuilder
