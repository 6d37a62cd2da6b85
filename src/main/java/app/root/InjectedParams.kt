package app.root

import app.deeplink.Deeplink
import O4.d_2

/**
 * deeplink may be null, but componentContext is always required.
 */
data class InjectedParams(
    val deeplink: Deeplink?,
    val componentContext: d_2,
)
