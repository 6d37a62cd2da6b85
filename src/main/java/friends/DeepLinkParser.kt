package friends

import android.net.Uri
import app.deeplink.DeepLink
import app.deeplink.JoinRef
import app.deeplink.LinkParser

class DeepLinkParser : LinkParser {
    override fun parse(uri: Uri): DeepLink {
        // A URI without a join parameter gives a DeepLink whose joinRef is null.
        return DeepLink(joinRef = uri.getQueryParameter("join")?.let(::JoinRef))
    }
}
