/*
 * Builds the kotlinx.serialization serializer for the sealed DialogConfig hierarchy, pairing each
 * of its three subclasses with its own generated serializer under one fixed serial name.
 */
package app.profile.dialog

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object DialogConfigCompanion {
    fun serializer(): KSerializer<DialogConfig> {
        val baseClass = DialogConfig::class
        // The subclass and serializer arrays are matched by index, so a new DialogConfig case
        // needs an entry at the same position in both.
        return SealedClassSerializer(
            "com.elrivel.health.android.features.main.profile.ProfileNavigator.DialogConfig",
            baseClass,
            arrayOf(
                DialogConfig.DeleteAccount::class,
                DialogConfig.DeleteAccountLoading::class,
                DialogConfig.LogOut::class
            ),
            arrayOf(
                DialogConfig.DeleteAccount.serializer(),
                DialogConfig.DeleteAccountLoading.serializer(),
                DialogConfig.LogOut.serializer()
            )
        )
    }
}
