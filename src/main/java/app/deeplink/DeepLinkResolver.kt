package app.deeplink

import android.net.Uri
import componentcontexts.LinkResolverContext

/** Resolves a link already matched to the app's host by the path that follows it. */
interface DeepLinkResolver : LinkResolverContext {
    fun resolve(uri: Uri): Deeplink?
}
