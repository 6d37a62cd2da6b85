/*
 * Immutable profile screen state, replaced through copy whenever a flag changes.
 */
package app.profile.dialog

import user.network.responses.ProfileResponse

data class ProfileState(
    val profile: ProfileResponse?,
    val isRefreshing: Boolean,
    val isHealthConnectEnabled: Boolean
)
