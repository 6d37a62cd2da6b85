package deeplink

import android.net.Uri
import componentcontexts.LinkResolverContext

/** Takes a whole incoming link: gives its [Deeplink], or null when the link is not the app's. */
interface UriMatcher : LinkResolverContext {
    fun match(uri: Uri): Deeplink?
}
