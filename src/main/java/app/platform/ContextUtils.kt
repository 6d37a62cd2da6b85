package app.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

object ContextUtils {
    /** Opens [url] in the app that handles it, e.g. the browser. */
    fun openUrl(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
