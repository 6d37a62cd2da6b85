/*
 * Builds the polymorphic serializer for the RootConfig sealed hierarchy and pairs each of its
 * twelve registered subclasses with a serializer. Eight object configs use ObjectSerializer under
 * their serial name. MainConfig, SignUpConfig, UserDetailsConfig and WorkoutConfig use their own
 * serializers. The qualified strings given here are the serial names written to and expected in
 * the input, so input written under a different name will not resolve.
 */
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
object RootConfigSerializers {
    /**
     * The class array and the serializer array are matched by position, so both must list
     * subclasses in the same order, and a new RootConfig subtype needs an entry in each. A new
     * SealedClassSerializer is built on every call.
     */
    fun serializer(): KSerializer<RootConfig> = SealedClassSerializer(
        "com.elrivel.health.android.features.root.RootNavigator.Config",
        RootConfig::class,
        arrayOf<KClass<out RootConfig>>(
            CalendarConfig::class,
            ChangeNameConfig::class,
            ForceUpdateConfig::class,
            LogInConfig::class,
            MainConfig::class,
            PaywallConfig::class,
            PersonalDataConfig::class,
            RestorePasswordConfig::class,
            SignUpConfig::class,
            UserDetailsConfig::class,
            WelcomeConfig::class,
            WorkoutConfig::class,
        ),
        arrayOf<KSerializer<out RootConfig>>(
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.Calendar", CalendarConfig),
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.ChangeName", ChangeNameConfig),
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.ForceUpdate", ForceUpdateConfig),
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.LogIn", LogInConfig),
            MainConfigSerializer,
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.Paywall", PaywallConfig),
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.PersonalData", PersonalDataConfig),
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.RestorePassword", RestorePasswordConfig),
            SignUpConfigSerializer,
            UserDetailsConfigSerializer,
            ObjectSerializer("com.elrivel.health.android.features.root.RootNavigator.Config.Welcome", WelcomeConfig),
            WorkoutConfigSerializer,
        ),
    )
}
