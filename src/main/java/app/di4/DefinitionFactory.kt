/*
 * Builds objects for a dependency-injection setup, chosen by the integer kind given at
 * construction. Kinds 0 to 19 return services, HTTP clients, storage and serializers; kinds 20 to
 * 28 and the else branch map navigation configs to children or apply navigation events to slot and
 * stack state. Each branch casts scope and params to the types it expects, so a wrong argument
 * type fails with ClassCastException. Most service kinds read their dependencies from a
 * DefinitionScope passed as scope. Kinds 16 and 17 instead take a KClass and a list of types, and
 * kinds 8, 9, 10, 13 and 22 ignore both arguments.
 */
package app.di4

import android.content.Context
import app.account.AccountSource
import app.account.AuthSource
import app.api.ApiClient
import app.auth3.AuthRepository
import app.client.ClientConfigLambda
import io.ktor.client.engine.okhttp.OkHttpEngine
import com.arkivanov.decompose.Child
import app.di2.ModuleLambdas
import app.dsl.DefinitionScope
import app.dsl.resolve
import org.koin.core.qualifier.StringQualifier
import app.encryptedprefs.EncryptedPrefsFactory
import app.history.HistoryCache
import app.history.HistoryRepository
import app.history.HistoryStore
import com.arkivanov.decompose.router.stack.ChildStack
import app.media.StackNavEvent
import app.media.StackNavState
import app.network.HttpClient
import app.network.PluginBuilder
import app.plugin.PluginKey
import app.profile.dialog.DialogConfig.DeleteAccount as DeleteAccountDialog
import app.profile.dialog.DialogConfig.DeleteAccountLoading as DeleteAccountLoadingDialog
import app.profile.dialog.DialogConfig
import app.profile.dialog.DialogConfig.DeleteAccount as DialogConfigDeleteAccount
import app.profile.dialog.DialogConfig.DeleteAccountLoading as DialogConfigDeleteAccountLoading
import app.profile.dialog.DialogConfig.LogOut as DialogConfigLogOut
import app.profile.dialog.DialogConfig.LogOut as LogOutDialog
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import app.serial.SerializerModule
import app.serial.lookup.SerializerLookup
import app.serial.wrap.NullableSerializers
import app.session2.RequestRouter
import app.settings.SettingsRepository
import activity.state.DialogConfig.ActivityRecoginitionRationale as SheetChild
import activity.state.DialogConfig as SheetConfig
import activity.state.DialogConfig.ActivityRecoginitionRationale as SheetConfigMain
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import app.slot.SlotNavState
import kotlinx.serialization.json.Json
import app.userprofile2.LocalUserSource
import app.userprofile2.RemoteSource
import app.userprofile2.UserProfileRepository
import app.workout.webview.WorkoutNavigator.BottomSheetConfig.CancelConfirmation
import app.workout.webview.WorkoutNavigator.BottomSheetConfig.CancelConfirmation as CancelConfirmationDialog
import app.workout.webview.WorkoutNavigator.BottomSheetConfig as WebViewConfig
import app.workouts.network.ReviewRepository
import auth2.AuthApi
import app.auth2.AuthInstaller
import auth2.AuthManager
import platform.AndroidContextProvider
import exercise_list.ExerciseListNavigator.DialogConfig.CameraRationale as CameraRationaleDialog
import exercise_list.ExerciseListNavigator.DialogConfig as CameraRationaleDialogConfig
import exercise_list.ExerciseListNavigator.DialogConfig.CameraRationale as CameraRationaleDialogSerializer
import exercise_list.ExerciseListNavigator.BottomSheetConfig.FinishWorkout as FinishWorkoutSheet
import exercise_list.ExerciseListNavigator.BottomSheetConfig as FinishWorkoutSheetConfig
import exercise_list.ExerciseListNavigator.BottomSheetConfig.FinishWorkout as FinishWorkoutSheetSerializer
import navigation.child.ConfigurationListSupplier
import io.ktor.client.engine.okhttp.OkHttpConfig

// Several two-argument functions grouped into one class; [kind] selects which one runs.
class DefinitionFactory(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Only 0 to 28 have their own branches. Every other value, negative ones included, reaches the
     * else branch, which expects scope to be a profile DialogConfig.
     */
    override fun invoke(scope: Any?, params: Any?): Any? = when (kind) {
        0 -> {
            val definitions = scope as DefinitionScope
            // Passing null as the qualifier selects the unqualified HttpClient registration, the
            // one built by kind 14 or 15, and never the "retryer"-qualified client.
            AuthApi(definitions.resolve(null, null, HttpClient::class) as HttpClient)
        }
        1 -> {
            val definitions = scope as DefinitionScope
            // The three dependencies are resolved in argument order, so a failure on AuthApi stops
            // resolution before AuthManager or HttpClient is looked up.
            AuthRepository(
                definitions.resolve(null, null, AuthApi::class) as AuthApi,
                definitions.resolve(null, null, AuthManager::class) as AuthManager,
                definitions.resolve(null, null, HttpClient::class) as HttpClient,
            )
        }
        2 -> {
            val definitions = scope as DefinitionScope
            RemoteSource(
                definitions.resolve(null, null, EncryptedPrefsFactory::class) as EncryptedPrefsFactory,
            )
        }
        3 -> {
            val definitions = scope as DefinitionScope
            // Takes both the default factory and the "EncryptedSettings"-qualified one.
            app.userprofile2.TokenStore(
                definitions.resolve(null, null, EncryptedPrefsFactory::class) as EncryptedPrefsFactory,
                definitions.resolve(StringQualifier("EncryptedSettings"), null, EncryptedPrefsFactory::class) as EncryptedPrefsFactory,
            )
        }
        4 -> {
            val definitions = scope as DefinitionScope
            LocalUserSource(definitions.resolve(null, null, EncryptedPrefsFactory::class) as EncryptedPrefsFactory)
        }
        5 -> {
            val definitions = scope as DefinitionScope
            // Unlike kinds 0, 1 and 11, this branch asks for the HttpClient registered under the
            // "retryer" qualifier, so it gets a separately registered client rather than the
            // default one.
            AccountSource(
                definitions.resolve(StringQualifier("retryer"), null, HttpClient::class) as HttpClient,
                definitions.resolve(null, null, AuthSource::class) as AuthSource,
            )
        }
        6 -> {
            val definitions = scope as DefinitionScope
            UserProfileRepository(definitions.resolve(null, null, EncryptedPrefsFactory::class) as EncryptedPrefsFactory)
        }
        7 -> {
            val definitions = scope as DefinitionScope
            RequestRouter(definitions.resolve(null, null, ApiClient::class) as ApiClient)
        }
        // Kinds 8, 9 and 10 take no dependencies, and each call constructs a fresh instance;
        // sharing, if any, depends on how the kind is registered.
        8 -> HistoryStore()
        9 -> HistoryCache()
        10 -> HistoryRepository()
        11 -> {
            val definitions = scope as DefinitionScope
            ReviewRepository(definitions.resolve(null, null, HttpClient::class) as HttpClient)
        }
        12 -> {
            val definitions = scope as DefinitionScope
            SettingsRepository(
                definitions.resolve(null, null, EncryptedPrefsFactory::class) as EncryptedPrefsFactory,
                definitions.resolve(null, null, Json::class) as Json,
            )
        }
        // AuthSource is built with no arguments; kind 5 resolves it unqualified, so this branch
        // can supply that dependency.
        13 -> AuthSource()
        14 -> {
            // Json and AuthManager are resolved before the server_url property is read, so a
            // missing registration fails before any property lookup.
            val definitions = scope as DefinitionScope
            definitions.resolve(null, null, AndroidContextProvider::class) as AndroidContextProvider
            val json = definitions.resolve(null, null, Json::class) as Json
            val authManager = definitions.resolve(null, null, AuthManager::class) as AuthManager
            // The base URL is the Koin property server_url. It is handed to configureAuth, so it
            // reaches that client's default request.
            val clientParam = definitions.getProperty<String>("server_url")
            HttpClient(
                OkHttpEngine(
                    OkHttpConfig().also {
                        it.config(ClientConfigLambda.CLIENT_CONFIG)
                        // In Ktor's OkHttp engine, clientCacheSize sets how many recently used
                        // OkHttpClient instances the engine keeps for reuse.
                        it.clientCacheSize = 10
                    }
                ),
                PluginBuilder().also {
                    // configureAuth receives the plugin builder before it is passed to HttpClient,
                    // so auth setup is part of the client's configuration when the client is
                    // constructed.
                    AuthInstaller.configureAuth(
                        it,
                        json,
                        authManager,
                        clientParam,
                    )
                }
            )
        }
        // Builds the same client as kind 14, with one addition: a plugin keyed by
        // PluginKey.plugin, with ModuleLambdas(7) as its configuration.
        15 -> {
            val definitions = scope as DefinitionScope
            definitions.resolve(null, null, AndroidContextProvider::class) as AndroidContextProvider
            val json = definitions.resolve(null, null, Json::class) as Json
            val authManager = definitions.resolve(null, null, AuthManager::class) as AuthManager
            val clientParam = definitions.getProperty<String>("server_url")
            HttpClient(
                OkHttpEngine(OkHttpConfig().also {
                    it.config(ClientConfigLambda.CLIENT_CONFIG)
                    it.clientCacheSize = 10
                }),
                PluginBuilder().also {
                    AuthInstaller.configureAuth(it, json, authManager, clientParam)
                    // The extra plugin is installed after configureAuth on the same builder, so it
                    // is added to a builder that already holds the auth setup.
                    it.install(PluginKey.plugin, ModuleLambdas(7))
                }
            )
        }
        16 -> {
            val clazz = scope as KClass<*>
            val types = params as List<*>
            // The boolean true is passed straight to typeArgumentSerializers. The !! turns a null
            // result into a NullPointerException instead of passing null on to createSerializer.
            val serializers = SerializerLookup.typeArgumentSerializers(SerializerModule.DEFAULT, types, true)!!
            // The supplier receives the same type list as the lookup, and kind 16 returns
            // createSerializer's result as is, which may be null.
            SerializerLookup.createSerializer(clazz, serializers, ConfigurationListSupplier(1, types))
        }
        17 -> {
            val clazz = scope as KClass<*>
            val types = params as List<*>
            val serializers = SerializerLookup.typeArgumentSerializers(SerializerModule.DEFAULT, types, true)!!
            val serializer: KSerializer<*>? = SerializerLookup.createSerializer(clazz, serializers, ConfigurationListSupplier(2, types))
            // A serializer that is found is wrapped by wrapNullable, while a null result stays
            // null rather than throwing.
            if (serializer != null) NullableSerializers.wrapNullable(serializer) else null
        }
        18 -> {
            val definitions = scope as DefinitionScope
            // Kinds 18 and 19 both use the unqualified Context and differ only in the second
            // constructor argument, 0 here and 1 in kind 19.
            EncryptedPrefsFactory(definitions.resolve(null, null, Context::class) as Context, 0)
        }
        19 -> {
            val definitions = scope as DefinitionScope
            EncryptedPrefsFactory(definitions.resolve(null, null, Context::class) as Context, 1)
        }
        20 -> { val config = scope as FinishWorkoutSheetConfig
                // Only the FinishWorkoutSheetSerializer config maps to a child. Every other config
                // throws NoWhenBranchMatchedException. Kinds 21, 25 and 28 follow the same rule.
                if (config == FinishWorkoutSheetSerializer) FinishWorkoutSheet else throw NoWhenBranchMatchedException() }
        21 -> { val config = scope as CameraRationaleDialogConfig
                if (config == CameraRationaleDialogSerializer) CameraRationaleDialog else throw NoWhenBranchMatchedException() }
        // Returns Unit whatever the arguments are.
        22 -> Unit
        23 -> {
            val state = scope as SlotNavState
            val event = params as SlotNavigation.Event<Any>
            // The event's transformer maps the current config to the next one, and a new
            // SlotNavState wraps that result. For example, a transformer that always returns null
            // yields a state whose config is null.
            SlotNavState(event.transformer.invoke(state.config))
        }
        24 -> {
            // Kinds 24 and 27 read only params; scope is never used.
            val children = params as List<*>
            // An empty list, or a first element that is not a Child.Created<Any, Any>, gives a slot holding
            // null instead of throwing.
            ChildSlot<Any, Any>(children.firstOrNull() as? Child.Created<Any, Any>)
        }
        25 -> { val config = scope as WebViewConfig
                if (config == CancelConfirmation) CancelConfirmationDialog else throw NoWhenBranchMatchedException() }
        26 -> {
            val state = scope as StackNavState
            val event = params as StackNavEvent
            // The transformer's result must be a List, or the cast throws ClassCastException. The
            // new StackNavState is built from that list.
            StackNavState(event.transformer.invoke(state.configurations) as List<*>)
        }
        27 -> {
            val children = params as List<*>
            // Unlike kind 24, the first element is required: a non-Child.Created<Any, Any> fails the cast.
            // Everything after index 0 goes in as the second argument.
            ChildStack(children.first() as Child.Created<Any, Any>, children.drop(1) as List<Child.Created<Any, Any>>)
        }
        // Works like kinds 20, 21 and 25, but for the activity DialogConfig: only its
        // ActivityRecoginitionRationale config is matched.
        28 -> { val config = scope as SheetConfig
                if (config == SheetConfigMain) SheetChild else throw NoWhenBranchMatchedException() }
        else -> { val config = scope as DialogConfig
                // Three dialog configs are matched by equality in this order. Anything else throws
                // NoWhenBranchMatchedException.
                if (config == DialogConfigLogOut) LogOutDialog else if (config == DialogConfigDeleteAccountLoading) DeleteAccountLoadingDialog else if (config == DialogConfigDeleteAccount) DeleteAccountDialog else throw NoWhenBranchMatchedException() }
    }
}
