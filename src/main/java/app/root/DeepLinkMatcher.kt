/*
 * Filters URIs before deep-link resolution. Only http or https URIs whose host is the one in
 * BASE_URL and that have at least one path segment reach the FriendsLinkResolver; anything else
 * matches nothing and returns null.
 */
package app.root

import android.net.Uri
import app.deeplink.DeepLink
import deeplink.UriMatcher
import features.main.navigation.FriendsLinkResolver

class DeepLinkMatcher(val delegate: FriendsLinkResolver) : UriMatcher {
    override fun match(uri: Uri): DeepLink? {
        val scheme = uri.scheme
        val link = if (scheme != "http" && scheme != "https") {
            null
        } else if (uri.host != "deeplinks.example") {
            null
        } else if (uri.pathSegments.isNullOrEmpty()) {
            null
        } else {
            delegate.resolve(uri)
        }

        return link
    }

    companion object {
        const val BASE_URL = "https://deeplinks.example"
    }
}
