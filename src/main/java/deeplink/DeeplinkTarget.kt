package deeplink

import kotlinx.serialization.Serializable

/**
 * The friends invite link `https://deeplinks.example/friends?join=<refCode>`. [joinRef] is null
 * when the link has no join parameter.
 */
@Serializable
data class DeeplinkTarget(val joinRef: JoinRef? = null) : Deeplink
