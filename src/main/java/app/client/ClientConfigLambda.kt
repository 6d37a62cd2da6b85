/*
 * Supplies two shared one-argument callbacks: CLIENT_CONFIG adjusts an OkHttp client builder, and
 * IGNORE_CLIENT accepts a finished client without using it.
 */
package app.client

import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

/**
 * Variant 0 configures a client builder; any other variant accepts a client and does nothing.
 */
class ClientConfigLambda(
    arity: Int,
    private val variant: Int
) : Lambda<Unit>(arity), (Any?) -> Unit {

    companion object {
        @JvmField
        val CLIENT_CONFIG = ClientConfigLambda(1, 0)

        @JvmField
        val IGNORE_CLIENT = ClientConfigLambda(1, 1)
    }

    override fun invoke(t: Any?) {
        when (variant) {
            0 -> {
                // A null or non-builder argument throws ClassCastException.
                val p1 = (t as OkHttpClient.Builder)
                // Redirects come back as responses instead of being followed.
                p1.followRedirects(false)
                p1.followSslRedirects(false)
                p1.retryOnConnectionFailure(true)
            }
            else -> {
                t as OkHttpClient
            }
        }
    }
}
