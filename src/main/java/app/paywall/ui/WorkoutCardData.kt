/*
 * Immutable values passed to PaywallActions through ComposeLambda; difficulty alone may be null.
 */
package app.paywall.ui

data class WorkoutCardData(
    val enabled: Boolean,
    val backgroundImageUrl: String,
    val difficulty: String?,
    val title: String,
    val bodyPart: String,
    val duration: String,
    val isHighlighted: Boolean,
    val isPro: Boolean,
)
