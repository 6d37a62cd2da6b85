package friends

import apiclient.ApiClient
import app.network.requests.JoinFriendRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import user.network.responses.InvitedFriendsDto

/** The leaderboard of the user and the friends who joined with their code, per period. */
suspend fun ApiClient.fetchInvitedFriends(): InvitedFriendsDto =
    httpClient.get("user/invitedFriends").body()

/** Joins the leaderboard of the friend whose referral code is [refCode]. */
suspend fun ApiClient.joinFriend(refCode: String) {
    httpClient.post("user/invitedFriends/join") { setBody(JoinFriendRequest(refCode)) }
}
