package app.deeplink

import kotlinx.serialization.KSerializer

// Other names the code uses for the link types of package deeplink.
typealias Deeplink = deeplink.Deeplink
typealias DeepLink = deeplink.Deeplink
typealias FriendsDeepLink = deeplink.DeeplinkTarget
typealias JoinRef = deeplink.JoinRef

/** Saves the friends link inside the Friends tab config. */
val FriendsDeepLinkSerializer: KSerializer<FriendsDeepLink> = FriendsDeepLink.serializer()
