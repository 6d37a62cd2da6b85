/*
 * Maps a URI's first path segment to a parser and returns that parser's FriendsDeepLink. It
 * returns null when there is no segment or the segment is not "friends".
 */
package features.main.navigation

import android.net.Uri
import app.deeplink.DeepLinkResolver
import app.deeplink.FriendsDeepLink
import friends.DeepLinkParser

class FriendsLinkResolver(friendsDeepLinkParser: DeepLinkParser) : DeepLinkResolver {
    private val routes: Map<String, DeepLinkParser> = mapOf(
        "friends" to friendsDeepLinkParser
    )

    override fun resolve(uri: Uri): FriendsDeepLink? {
        val route = uri.pathSegments.getOrNull(0) ?: return null
        val parser = routes[route] ?: return null
        return parser.parse(uri)
    }
}
