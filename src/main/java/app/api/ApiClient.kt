// The app names ApiClient under several packages; the class is app.network.ApiClient.
package app.api

typealias ApiClient = app.network.ApiClient
