// The app names ApiClient under several packages; the class is app.network.ApiClient.
package apiclient

typealias ApiClient = app.network.ApiClient
