// Stands for RevenueCat's paywall UI (purchases-ui) Paywall composable, which has no version that
// runs on Compose 1.6. No store is reachable here, so nothing can be bought: the stand-in says so
// and offers only the close button; the listener never hears of a purchase (the user stays unpaid).
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Paywall(options: PaywallOptions) {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text("Subscriptions are not available")
        if (options.shouldDisplayDismissButton) {
            TextButton(onClick = options.dismissRequest) { Text("Close") }
        }
    }
}
