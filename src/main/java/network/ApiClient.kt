// The app names ApiClient under several packages; the class is app.network.ApiClient.
package network

typealias ApiClient = app.network.ApiClient
