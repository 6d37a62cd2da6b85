/*
 * Turns a thrown exception into the title and message shown to the user, using Android string
 * resources. Host-lookup and timeout failures become a connection model, while HTTP error
 * responses and other failures become a general model. Cancellation maps to null so that callers
 * can drop it.
 */
package app.error

import android.content.Context
import com.elrivel.health.android.R
import app.util.extractHttpError
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class ErrorMapper(private val context: Context) {

    suspend fun mapToErrorModel(e: Throwable): ExceptionModel? {
        return when (e) {
            is UnknownHostException,
            is HttpRequestTimeoutException,
            is ConnectTimeoutException,
            is SocketTimeoutException,
                -> NetworkConnectionExceptionModel(
                title = context.getString(R.string.server_error_title),
                message = context.getString(R.string.no_internet_connection),
            )

            is ResponseException -> {
                val title = context.getString(R.string.server_error_title)
                // Without a message in the response, fall back to one built from the status code
                val message = extractHttpError(e)
                    ?: e.response.status.description

                GeneralExceptionModel(
                    title = title,
                    message = message,
                )
            }

            is CancellationException -> null
            else -> {
                GeneralExceptionModel(
                    title = context.getString(R.string.server_error_title),
                    message = e.message ?: context.getString(R.string.no_server_connection),
                )
            }
        }
    }
}
