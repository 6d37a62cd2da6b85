package deeplink

import kotlinx.serialization.Serializable

/** The referral code of the friend whose leaderboard an invite link joins. */
@Serializable
@JvmInline
value class JoinRef(val refCode: String)
