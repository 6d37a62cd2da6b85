// Stands for RevenueCat's paywall UI (purchases-ui) PaywallOptions: how the paywall is dismissed,
// whether it shows a close button, and who hears of purchases.
package com.revenuecat.purchases.ui.revenuecatui

class PaywallOptions private constructor(
    val dismissRequest: () -> Unit,
    val shouldDisplayDismissButton: Boolean,
    val listener: PaywallListener?,
) {
    class Builder(private val dismissRequest: () -> Unit) {
        private var shouldDisplayDismissButton = false
        private var listener: PaywallListener? = null

        fun setShouldDisplayDismissButton(shouldDisplayDismissButton: Boolean) = apply {
            this.shouldDisplayDismissButton = shouldDisplayDismissButton
        }

        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }

        fun build() = PaywallOptions(dismissRequest, shouldDisplayDismissButton, listener)
    }
}
