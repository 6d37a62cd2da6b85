package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** A screen of the root stack; [RootConfigSerializers] saves it under its serial name. */
sealed interface RootConfig {
    companion object {
        fun serializer(): KSerializer<RootConfig> = RootConfigSerializers.serializer()
    }
}

data object CalendarConfig : RootConfig
data object ChangeNameConfig : RootConfig
data object ForceUpdateConfig : RootConfig
data object LogInConfig : RootConfig
data object PaywallConfig : RootConfig
data object PersonalDataConfig : RootConfig
data object RestorePasswordConfig : RootConfig
data object WelcomeConfig : RootConfig

/** Sign-up; [continueOnboarding] skips the account steps for a user who signed in already. */
data class SignUpConfig(val continueOnboarding: Boolean) : RootConfig {
    /** The decoding path: bit 0 of [seen] says the required field was read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, continueOnboarding: Boolean) : this(continueOnboarding) {
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, SignUpConfigSerializer.descriptor)
    }
}

/** A dialog of the root slot; [DialogConfigSerializer] saves it. */
sealed interface DialogConfig
