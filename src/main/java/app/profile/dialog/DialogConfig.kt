/*
 * Three dialog objects, each serializable under a fixed serial name.
 */
package app.profile.dialog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The profile's dialogs; saved with [DialogConfigCompanion]. */
sealed interface DialogConfig {
    @Serializable
    @SerialName("com.elrivel.health.android.features.main.profile.ProfileNavigator.DialogConfig.DeleteAccount")
    data object DeleteAccount : DialogConfig

    @Serializable
    @SerialName("com.elrivel.health.android.features.main.profile.ProfileNavigator.DialogConfig.DeleteAccountLoading")
    data object DeleteAccountLoading : DialogConfig

    @Serializable
    @SerialName("com.elrivel.health.android.features.main.profile.ProfileNavigator.DialogConfig.LogOut")
    data object LogOut : DialogConfig

    companion object {
        fun serializer() = DialogConfigCompanion.serializer()
    }
}
