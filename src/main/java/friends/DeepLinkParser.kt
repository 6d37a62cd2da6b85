/*
 * Turns a friends deep link into FriendsDeepLink; without a join query parameter, joinRef is null.
 */
package friends

import android.net.Uri
import app.deeplink.FriendsDeepLink
import app.deeplink.JoinRef
import app.deeplink.LinkParser

class DeepLinkParser : LinkParser {
    override fun parse(uri: Uri): FriendsDeepLink {
        return FriendsDeepLink(joinRef = uri.getQueryParameter("join")?.let(::JoinRef))
    }
}
