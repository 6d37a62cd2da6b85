package componentcontexts

/**
 * The type Koin binds every link resolver to (DeepLinkMatcher, FriendsLinkResolver,
 * DeepLinkParser), so `getAll<LinkResolverContext>()` hands deeplink.DeepLinkResolver all of them.
 */
interface LinkResolverContext
