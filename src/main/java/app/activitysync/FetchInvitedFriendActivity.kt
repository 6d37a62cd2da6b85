/*
 * Fetches one invited friend's activity by putting the user id in the request path and decoding
 * the body.
 */
package app.activitysync

import io.ktor.client.call.body
import io.ktor.client.request.get
import user.network.responses.ActivityResponse

internal class FetchInvitedFriendActivity(
    private val repository: ActivityRepository,
    private val userId: Long
) {
    suspend operator fun invoke(): ActivityResponse {
        return repository.client.get("user/invitedFriends/activity/$userId").body()
    }
}
