// Stands for kotlinx.serialization's Json, the instance the clients' content negotiation uses.
package json

typealias TokenStore = kotlinx.serialization.json.Json
