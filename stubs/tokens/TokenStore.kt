// Stands for kotlinx.serialization's Json: the instance the network module hands to content
// negotiation (not the session's token store, app.userprofile2.TokenStore).
package tokens

typealias TokenStore = kotlinx.serialization.json.Json
