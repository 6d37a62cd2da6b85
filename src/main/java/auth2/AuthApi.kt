/*
 * Wraps three auth endpoints as suspend calls; each one posts a request object with the injected
 * HttpClient and decodes the reply as a LoginResponse, keeping no state between calls.
 */
package auth2

import app.auth.requests.LoginWithEmailAndPasswordRequest
import app.auth.requests.LoginWithTokenRequest
import app.auth.requests.SignUpRequest
import app.auth.responses.LoginResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class AuthApi(val client: HttpClient) {
    suspend fun loginWithEmail(email: String, password: String): LoginResponse {
        val response = client.post("auth/loginWithEmailAndPassword") {
            setBody(LoginWithEmailAndPasswordRequest(email, password))
        }
        // body() decodes by the declared return type, so a reply that cannot be read as a
        // LoginResponse throws here instead of returning null.
        return response.body()
    }

    /**
     * The token is posted as given, with no local check first.
     */
    suspend fun loginWithGoogle(token: String): LoginResponse {
        val response = client.post("auth/loginWithGoogle") {
            setBody(LoginWithTokenRequest(token))
        }
        return response.body()
    }

    suspend fun signUp(
        email: String,
        password: String,
        pincode: String
    ): LoginResponse {
        val response = client.post("auth/signUp") {
            setBody(SignUpRequest(email, password, pincode))
        }
        return response.body()
    }
}
