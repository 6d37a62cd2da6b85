package deeplink

/**
 * A link the app was opened with, carried to Main. The root Main config saves it under the serial
 * name "com.elrivel.health.android.deeplink.model.Deeplink"; [DeeplinkTarget] is its only kind.
 */
sealed interface Deeplink
