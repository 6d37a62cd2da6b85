package com.elrivel.health.android.features.push_notifications

import app.push2.AnalyticsSource
import app.push2.PushTokenLauncher

/** Uploads the FCM token; it stays pending under "push_token" until the server has taken it. */
class PushTokenRepository(private val source: AnalyticsSource) {
    suspend fun updateToken(token: String) {
        source.storage.writeString("push_token", token)
        PushTokenLauncher(source)(token)
    }
}
