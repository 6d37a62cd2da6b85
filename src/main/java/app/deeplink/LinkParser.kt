package app.deeplink

import android.net.Uri
import componentcontexts.LinkResolverContext

/** Reads the query of a link whose path a [DeepLinkResolver] has routed to it. */
interface LinkParser : LinkResolverContext {
    fun parse(uri: Uri): Deeplink
}
