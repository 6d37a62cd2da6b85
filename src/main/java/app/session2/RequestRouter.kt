/*
 * Passes the given value and measures to apiRequest, then calls finishRequest, both with the same
 * ApiClient on the IO dispatcher.
 */
package app.session2

import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestRouter(private val client: ApiClient) {
    suspend fun sendRequest(
        value: String,
        gender: app.models.measure.Gender,
        age: Int,
        weight: app.models.measure.Weight,
        height: app.models.measure.Height
    ) {
        withContext(Dispatchers.IO) {
            apiRequest(
                client, value, gender, age, weight, height
            )
        }
        // Runs only after apiRequest returns; an exception there skips it.
        withContext(Dispatchers.IO) {
            finishRequest(client)
        }
    }
}
