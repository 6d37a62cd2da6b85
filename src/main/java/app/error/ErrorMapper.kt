package app.error

import android.content.Context
import app.R
import app.util.AppUtils
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import hb.a_2
import qb.W_2
import qb.h0_2

class ErrorMapper(private val context: Context) {

    /**
     * Returns null for cancellation so callers drop it instead of reporting it.
     */
    suspend fun mapToErrorModel(e: Throwable): ExceptionModel? {
        // Branches are tested in order, so a throwable matching several types takes the first.
        return when (e) {
            is UnknownHostException,
            is W_2,
            is pb.a_2,
            is pb.b_2,
                -> NetworkConnectionExceptionModel(
                title = context.getString(R.string.server_error_title),
                message = context.getString(R.string.no_internet_connection),
            )

            is h0_2 -> {
                val title = context.getString(R.string.server_error_title)
                // Without a message in the response, fall back to one built from the status code
                val message = AppUtils.extractHttpError(e)
                    ?: a_2(listOf(e.z.f().z))
                        .a(context)

                GeneralExceptionModel(
                    title = title,
                    message = message,
                )
            }

            is CancellationException -> null
            else -> {
                // Any other throwable shows its own message, or the no-server-connection text when
                // that is null.
                GeneralExceptionModel(
                    title = context.getString(R.string.server_error_title),
                    message = e.message ?: context.getString(R.string.no_server_connection),
                )
            }
        }
    }
}
