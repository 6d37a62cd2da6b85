package deeplink

import android.net.Uri
import componentcontexts.LinkResolverContext

/**
 * Resolves the link RootActivity was started with. Koin passes every resolver bound to
 * [LinkResolverContext]; only the [UriMatcher]s check a whole link, the rest serve them.
 */
class DeepLinkResolver(private val resolvers: List<LinkResolverContext>) {
    /** The first matcher that knows the link wins; a link none of them knows gives null. */
    fun resolve(uri: Uri): Deeplink? =
        resolvers.filterIsInstance<UriMatcher>().firstNotNullOfOrNull { it.match(uri) }
}
