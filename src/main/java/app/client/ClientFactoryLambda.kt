/*
 * Shared zero-argument factory that returns a new OkHttp client with default settings on every
 * call.
 */
package app.client

import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

class ClientFactoryLambda(
    arity: Int
) : Lambda<OkHttpClient>(arity), () -> OkHttpClient {

    companion object {
        @JvmField
        val FACTORY = ClientFactoryLambda(0)
    }

    override fun invoke(): OkHttpClient {
        return OkHttpClient()
    }
}
