/*
 * Passes each new Firebase messaging token to the push token repository. The update is launched on
 * AppScope, so onNewToken returns without waiting for it.
 */
package com.elrivel.health.android.features.push_notifications

import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import shared.AppScope

class AppFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    private val pushTokenRepository: PushTokenRepository by inject()

    override fun onNewToken(token: String) {
        AppScope.launch {
            pushTokenRepository.updateToken(token)
        }
    }
}
