/*
 * Turns one untyped argument into one of 27 numbered behaviours, picked by the caseIndex fixed at
 * construction, plus a fallback for any other index that logs a purchase error. Cases 0, 1, 3, 4,
 * 5 and 13 fill an AttributeMap with bean definitions under Scopes.rootQualifier. Each is either a
 * Factory entry added through DefinitionAdder or a Singleton entry registered through HashCombiner
 * and queued in eagerInstances when allowOverride is true. Many Factory entries are then also
 * indexed under a second type by extending secondaryTypes and putting the same binding into
 * attrs.mappings. Cases 2, 7, 8, 9 and 21 set options on Json, retry and timeout builders, cases
 * 10 and 11 look up serializers, and the rest are small casts, conversions and logging calls. The
 * object holds no state besides caseIndex, so one instance can be invoked any number of times, and
 * each call of a registration case registers its definitions again into whichever AttributeMap it
 * is given.
 */
package app.di2

import restorepassword.EnterEmail
import onboarding.ActionBar
import app.activitysync.ActivityRepository
import activity.state.ActivityComponent
import app.session.flows.FileSystem
import app.push2.AnalyticsSource
import android.os.Bundle
import android.webkit.WebView
import apiclient.ApiClient
import app.workout.bridge.EventSource
import app.auth3.AuthRepository
import auth2.AuthApi
import auth2.AuthManager
import backup.BackupViewModel
import app.component.params.BannerComponent
import beandefinitions.BeanDefinition
import org.koin.core.definition.Kind
import beandefinitions.scope
import calendar.CalendarConfig
import calendar.MonthRange
import chart.ChartViewModel
import extra.ExtraComponent
import com.kizitonwose.calendar.core.OutDateStyle
import com.revenuecat.purchases.PurchasesError
import com.elrivel.health.android.core.db.AppDatabase
import com.elrivel.health.android.core.utils.health.StepCounterWorker
import componentcontexts.ActivityTrackerContext
import componentcontexts.LinkResolverContext
import com.arkivanov.decompose.ComponentContext
import app.util2.ComposeUtils
import app.auth.EmailViewModel
import coroutines.logError
import app.workout.mapper.DateFormatter
import app.workouts.network.ReviewRepository
import definitionindex.DefinitionIndex
import org.koin.core.component.KoinComponent
import app.di3.DelegatingComponent
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import signup.DependencyDefinition
import signup.DetailsComponent
import restorepassword.RestorePasswordComponent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.resetpassword.NewPasswordComponent
import app.error.ErrorMapper
import app.error.ErrorReporter
import exercise_list.ExerciseListComponent
import listing.ListComponent
import app.profile.dialog.ExportViewModel
import app.feedback.FeedbackComponent
import friends.DeepLinkParser
import friends.FriendsComponent
import friends.SensorReader
import friends.StepCalculator
import app.health.steps.HealthRepository
import app.health.steps.StepCounterTracker
import app.health.steps.StepSensor
import app.health.ui.HeightPickerComponent
import app.gender.GenderPickerComponent
import helpers.HashCombiner
import app.history.HistoryCache
import app.history.HistoryStore
import app.history.HistoryRepository
import io.ktor.client.plugins.HttpRequestRetry
import httpplugins.TimeoutConfig
import httpplugins.checkTimeout
import installhandlers.ClientHandlers
import instances.DefinitionAdder
import instances.definition
import java.time.DayOfWeek
import java.time.YearMonth
import kotlinx.serialization.json.Json
import jsonconfig.DescriptorBlock
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import jsonwriter.PrimitiveWriter
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.seconds
import app.component.LifecycleComponent
import localization.LocalizationManager
import logging.AppLogger
import login.LogInComponent
import app.di4.DefinitionFactory
import app.di4.ModuleDefinitions
import modules.AttributeMap
import io.ktor.client.HttpClient
import app.picker.NotificationSource
import app.personaldata.OnboardingComponent
import app.picker.PickerComponent
import platform.AndroidContextProvider
import activity.calendar.ActivityCalendarComponent
import prefs.PrefsUtil
import app.network.requests.ProviderFactory
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import auth.RequestConfigurator
import requests.RequestBuilder
import requests.segments
import retry.RetryPolicy
import app.root.DeepLinkMatcher
import app.root.RootComponentImpl
import app.session2.RequestRouter
import features.main.navigation.ActivityTracker
import features.main.navigation.FriendsLinkResolver
import features.main.navigation.ScheduleComponent
import scopes.Scopes
import app.encryptedprefs.EncryptedPrefsFactory
import serialenum.EnumSerializerFactory
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.KSerializer
import app.session.flows.ContentRepository
import app.session.flows.GoogleSignInHelper
import app.session.flows.LocalStepStore
import app.session.flows.FileManager
import session.SessionFlowsProvider
import app.settings.SettingsRepository
import app.userprofile2.UserProfilePreferences
import sheets.SerializerWrappers
import sheet.TwoButtonSheet
import sources.AccountSource
import sources.AuthSource
import steps.StepsDao
import toolbar.ToolbarState
import toolbar.ToolbarStyle
import app.userprofile.UserComponent
import app.userdetails.UserDetailsComponent
import app.userprofile2.RemoteSource
import app.userprofile2.TokenStore
import app.userprofile2.LocalUserSource
import app.userprofile2.UserProfileRepository
import viewcontext.ViewContext
import viewholder.ViewHolderRef
import viewmodels.ViewModelFactory
import app.weight.WeightRangeProvider
import androidx.work.ListenableWorker
import app.workout.webview.WorkoutComponent
import workout.WorkoutFlowComponent
import app.sync.WorkoutsFilterViewModel

/** Bundles several small lambdas; [caseIndex] selects the one that [invoke] runs. */
class ModuleLambdas(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * KSerializer<*> lookup with an enum fallback. A serializer found by ComposeUtils wins. If none is
     * found, an enum type gets a PolymorphicSerializer and any other type gives null. Only a non-null
     * result is passed to SerializerWrappers.wrap, so null comes back unchanged. Case 10 runs the
     * same lookup but returns the result unwrapped.
     */
    private fun resolveItem(o: Any?): Any? {
        // Case 11 enters here. The cast comes before any lookup and sits outside any try, so a
        // null or non-KClass argument throws straight back to whoever invoked the lambda, and
        // ComposeUtils is never asked.
        val classifier = o as KClass<*>
        val found = ComposeUtils.findSerializer(classifier)
        var serializer: KSerializer<*>? = found
        if (serializer == null) {
            // The cast to KClass<Any> only satisfies PolymorphicSerializer's type parameter; the
            // same classifier object is handed over unchanged. Example: an enum class for which
            // ComposeUtils finds nothing yields a PolymorphicSerializer over that enum class,
            // which the last line then wraps. A non-enum class with no serializer leaves
            // serializer null, and null is returned.
            serializer = if (EnumSerializerFactory.isEnumType(classifier)) PolymorphicSerializer(classifier as KClass<Any>) else null
        }
        return serializer?.let { SerializerWrappers.wrap(it) }
    }

    /**
     * Case 13 registers two EncryptedPrefsFactory singletons in the root scope. The first has no
     * name and is built by DefinitionFactory(18). The second is named "EncryptedSettings" and is
     * built by DefinitionFactory(19). Apart from the factory, the name qualifier is the only field
     * that tells the two definitions apart, so giving the second one null as well would make the
     * pair indistinguishable by type and qualifier.
     */
    private fun registerSettingsModule(o: Any?): Any? {
        val attrs = o as AttributeMap
        val settingsFactory = DefinitionFactory(18)
        val qualifier = Scopes.rootQualifier
        val kindSingleton = Kind.Singleton
        val encryptedDef = HashCombiner.register(
            BeanDefinition(qualifier, EncryptedPrefsFactory::class, null, settingsFactory, kindSingleton),
            attrs
        )
        // allowOverride is read once, after the first definition is already registered, and that
        // single value decides whether both definitions go into eagerInstances. A change to
        // allowOverride made elsewhere during this call would not be seen by the second check.
        val allow = attrs.allowOverride
        if (allow) {
            attrs.eagerInstances.add(encryptedDef)
        }
        // StringQualifier wraps the literal text, so a lookup must use exactly
        // "EncryptedSettings", with the same letter case, to reach this second definition.
        val named = StringQualifier("EncryptedSettings")
        val namedFactory = DefinitionFactory(19)
        val encryptedNamed = HashCombiner.register(
            BeanDefinition(qualifier, EncryptedPrefsFactory::class, named, namedFactory, kindSingleton),
            attrs
        )
        if (allow) {
            attrs.eagerInstances.add(encryptedNamed)
        }
        return Unit
    }

    /**
     * Case 14 declares five elements on the builder. ClassSerialDescriptorBuilder numbers elements
     * in the order they are added, so JsonPrimitive gets index 0, JsonNull 1, JsonLiteral 2,
     * JsonObject 3 and JsonArray 4. Reordering these calls changes those indices, and adding a
     * name twice makes the builder throw. ProviderFactory arguments 16 to 20 follow the same order
     * as the names.
     */
    private fun buildJsonDescriptor(o: Any?): Any? {
        val builder = o as ClassSerialDescriptorBuilder
        builder.element("JsonPrimitive", DescriptorBlock(ProviderFactory(16)))
        builder.element("JsonNull", DescriptorBlock(ProviderFactory(17)))
        builder.element("JsonLiteral", DescriptorBlock(ProviderFactory(18)))
        builder.element("JsonObject", DescriptorBlock(ProviderFactory(19)))
        builder.element("JsonArray", DescriptorBlock(ProviderFactory(20)))
        return Unit
    }

    /**
     * Renders one map entry as the key written by PrimitiveWriter, then ':', then the value's
     * toString(). The key must be a non-null String and the value a non-null JsonElement; anything
     * else throws.
     */
    private fun entryToString(o: Any?): Any? {
        // Case 15 enters here. A null key or value fails the non-null casts below, as does a key
        // that is not a String or a value that is not a JsonElement, so only well-typed entries
        // reach the writer.
        val entry = o as Map.Entry<*, *>
        val key = entry.key as String
        val value = entry.value as JsonElement
        val builder = StringBuilder()
        // PrimitiveWriter appends the key to builder before anything else, so the ':' and the
        // value always come after whatever text it wrote for the key.
        PrimitiveWriter.write(key, builder)
        // append(value) uses the JsonElement's own toString, so the value part is that element's
        // text form. For JsonNull that text is null, so an entry whose value is JsonNull ends in
        // ":null".
        val s = builder.append(':').append(value).toString()
        return s
    }

    /**
     * Case 17. Returns the arithmetic negation of the Int: 5 gives -5, -3 gives 3 and 0 gives 0.
     * Int.MIN_VALUE has no positive counterpart in 32 bits, so -(-2147483648) wraps back to
     * -2147483648 without an error. A null or non-Int argument makes the cast throw.
     */
    private fun negate(o: Any?): Any? {
        return -(o as Int)
    }

    /**
     * Case 18. Only the cast to Set runs, so any Set, empty or not and with elements of any type,
     * produces Unit. Its elements are never read or changed. A null or non-Set argument throws at
     * the cast.
     */
    private fun consumeSet(o: Any?): Any? {
        val set = o as Set<*>
        return Unit
    }

    /**
     * Only checks that p1 is a non-null ContentDrawScope. Nothing is drawn, and Unit is
     * returned.
     */
    private fun noopDraw(o: Any?): Any? {
        val scope = o as ContentDrawScope
        return Unit
    }

    /**
     * Case 20. The cast stays outside the try, so a null or non-WebView argument still throws to
     * the caller. Only a Throwable raised by destroy itself is caught and passed to logError.
     * Because the catch is for Throwable, Errors as well as Exceptions from destroy are reported
     * that way rather than leaving this method.
     */
    private fun destroyWebView(o: Any?): Any? {
        val view = o as WebView
        try {
            view.destroy()
        } catch (e: Throwable) {
            logError(e)
        }
        return Unit
    }

    /**
     * Case 21 changes only explicitNulls and leaves every other JsonBuilder option as the builder
     * already has it. With explicitNulls true, a property holding null is written out as an
     * explicit null rather than being dropped from the output. Case 2 configures a different set
     * of options and does not touch this one.
     */
    private fun configureJson(o: Any?): Any? {
        val builder = o as JsonBuilder
        builder.explicitNulls = true
        return Unit
    }

    /**
     * Case 22 builds a new ToolbarState with ToolbarStyle.DEFAULT on every call, so no two calls
     * share state. It then fills it from three map keys. A missing key gives null, while a present
     * key whose value has the wrong type makes its cast throw. Example: a map holding only
     * "pagetitle" to "Home" yields title "Home", lastLoaded null and bundle null.
     */
    private fun createPageState(o: Any?): Any? {
        val map = o as Map<*, *>
        val state = ToolbarState(ToolbarStyle.DEFAULT)
        // The lookup key is the exact lowercase text "pagetitle". A map that uses another spelling
        // leaves the title null instead of failing.
        val title = map["pagetitle"] as String?
        state.title.value = title
        val lastLoaded = map["lastloaded"] as String?
        state.lastLoaded.value = lastLoaded
        // bundle is a plain field, while title and lastLoaded are set through their value
        // properties. The Bundle object is stored as given, with no copy made.
        state.bundle = map["bundle"] as Bundle?
        return state
    }

    /**
     * Case 23. The argument must be a non-null Boolean. Its toString gives "true" or "false",
     * which is logged as the value of the push_notifications_enabled event. PrefsUtil.instance()
     * is fetched on every call rather than held in this object.
     */
    private fun trackPushEnabled(o: Any?): Any? {
        val booleanValue = o as Boolean
        PrefsUtil.instance().events.log("push_notifications_enabled", booleanValue.toString())
        return Unit
    }

    /**
     * Case 25 hands back the very object it was given when it is a ViewHolderRef, and null when it
     * is null. Any other type makes the cast throw. No new object is created.
     */
    private fun castToHolder(o: Any?): Any? {
        return o as ViewHolderRef?
    }

    /**
     * Case 26 reads seven positional entries. A list shorter than seven throws on the first
     * missing index, and entries beyond index 6 are ignored. The list order and the CalendarConfig
     * argument order differ: list[2], the current month, goes in fourth, after firstDayOfWeek.
     * Keep that mapping if either side is reordered.
     */
    private fun buildCalendarConfig(o: Any?): Any? {
        val list = o as List<*>
        val startMonth = list[0] as YearMonth
        val endMonth = list[1] as YearMonth
        val currentMonth = list[2] as YearMonth
        val firstDayOfWeek = list[3] as DayOfWeek
        val outDateStyle = list[4] as OutDateStyle
        val firstIndex = list[5] as Int
        val secondIndex = list[6] as Int
        // Entries 5 and 6 become the two MonthRange arguments in the same order. For example, 3
        // and 5 give MonthRange(3, 5). A null or non-Int in either slot makes its cast above throw
        // before this line runs.
        val range = MonthRange(firstIndex, secondIndex)
        return CalendarConfig(startMonth, endMonth, firstDayOfWeek, currentMonth, outDateStyle, range)
    }

    /**
     * Every branch casts p1 before any other work, so a wrong argument type for the chosen
     * caseIndex throws before that branch registers, logs or sets anything. Cases 6, 10, 11, 15,
     * 16, 17, 22, 25 and 26 return a computed value, and all other branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Unit is a single object, so returning this local is the same as returning Unit directly
        // from each branch.
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val attrs = p1 as AttributeMap
                val contextFactory = DependencyDefinition(1)
                val qualifier = Scopes.rootQualifier
                val kindFactory = Kind.Factory
                // The Android context provider is a Factory-kind definition with no name
                // qualifier. It goes in through attrs.add with a DefinitionAdder, not through
                // HashCombiner. No binding comes back for further editing, and nothing is queued
                // in eagerInstances.
                val contextDefinition = BeanDefinition(qualifier, AndroidContextProvider::class, null, contextFactory, kindFactory)
                attrs.add(DefinitionAdder(contextDefinition))
                // ScopedLambda(2, 1) is the factory for the worker definition. This case also uses
                // ScopedLambda(2, 0) for SessionFlowsProvider, and case 1 uses (2, 2) through (2,
                // 6). Each pair appears once in this file.
                val scopedLambda = ScopedLambda(2, 1)
                // This qualifier is built from StepCounterWorker's own class. Every other
                // definition in this file passes null in that position or uses a named
                // StringQualifier.
                val classQualifier = TypeQualifier(StepCounterWorker::class)
                // registerFor is used for this Factory definition, and the singletons further down
                // go through register instead. Both results expose definition, which the following
                // lines edit in place.
                val workerBinding = HashCombiner.registerFor(
                    BeanDefinition(qualifier, StepCounterWorker::class, classQualifier, scopedLambda, kindFactory),
                    attrs
                )
                // The worker is also made reachable as ListenableWorker in two steps. First,
                // that type is appended to the definition's secondaryTypes. Then the same binding
                // is stored in mappings under a key built from the type plus the bean's own
                // qualifier and scope. Doing only one of the two leaves the secondary type half
                // registered.
                val workerType: KClass<*> = ListenableWorker::class
                val workerBean = workerBinding.definition
                workerBean.secondaryTypes = workerBean.secondaryTypes + workerType
                val workerKey = DefinitionIndex.mapping(workerType, workerBean.qualifier, workerBean.scope)
                attrs.mappings.put(workerKey, workerBinding)
                // This case uses DependencyDefinition indices 1, 2 and 3, and case 3 uses 4
                // through 29. Across the file each of 1 to 29 appears once, so the index next to a
                // type is the only link to the factory that builds it.
                val databaseFactory = DependencyDefinition(2)
                val kindSingleton = Kind.Singleton
                // AppDatabase, StepsDao and SessionFlowsProvider are singletons under the root
                // qualifier with no name. Each is queued in eagerInstances only when allowOverride
                // is true.
                val databaseInstance = HashCombiner.register(
                    BeanDefinition(qualifier, AppDatabase::class, null, databaseFactory, kindSingleton),
                    attrs
                )
                // allowOverride is read once, after AppDatabase has already been registered. That
                // single value then decides eager queueing for AppDatabase, StepsDao and
                // SessionFlowsProvider alike.
                val allow = attrs.allowOverride
                if (allow) {
                    attrs.eagerInstances.add(databaseInstance)
                }
                val stepsStoreFactory = DependencyDefinition(3)
                val stepsStoreInstance = HashCombiner.register(
                    BeanDefinition(qualifier, StepsDao::class, null, stepsStoreFactory, kindSingleton),
                    attrs
                )
                if (allow) {
                    attrs.eagerInstances.add(stepsStoreInstance)
                }
                val sessionFlowsFactory = ScopedLambda(2, 0)
                val sessionFlowsInstance = HashCombiner.register(
                    BeanDefinition(qualifier, SessionFlowsProvider::class, null, sessionFlowsFactory, kindSingleton),
                    attrs
                )
                if (allow) {
                    attrs.eagerInstances.add(sessionFlowsInstance)
                }
                return unit
            }
            1 -> {
                val attrs = p1 as AttributeMap
                // Json and FileSystem are Factory definitions with no second
                // type. The three singletons that follow are each queued in eagerInstances only
                // when allowOverride is true.
                val jsonFactory = ScopedLambda(2, 2)
                val qualifier = Scopes.rootQualifier
                val kindFactory = Kind.Factory
                // Json is registered here as a plain Factory definition under the root scope. The
                // option values set in case 2 and case 21 are not referenced in this branch.
                val jsonDefinition = BeanDefinition(qualifier, Json::class, null, jsonFactory, kindFactory)
                attrs.add(DefinitionAdder(jsonDefinition))
                val fileSystemFactory = ScopedLambda(2, 3)
                val fileSystemDefinition = BeanDefinition(qualifier, FileSystem::class, null, fileSystemFactory, kindFactory)
                attrs.add(DefinitionAdder(fileSystemDefinition))
                val preferencesFactory = ScopedLambda(2, 4)
                val kindSingleton = Kind.Singleton
                // UserProfilePreferences, FileManager and LocalizationManager use ScopedLambda(2,
                // 4), (2, 5) and (2, 6). The allowOverride value read on the next line governs all
                // three, including this first one registered before the read.
                val preferencesInstance = HashCombiner.register(BeanDefinition(qualifier, UserProfilePreferences::class, null, preferencesFactory, kindSingleton), attrs)
                val allow = attrs.allowOverride
                if (allow) {
                    attrs.eagerInstances.add(preferencesInstance)
                }
                val fileManagerFactory = ScopedLambda(2, 5)
                val fileManagerInstance = HashCombiner.register(BeanDefinition(qualifier, FileManager::class, null, fileManagerFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(fileManagerInstance)
                }
                val localizationFactory = ScopedLambda(2, 6)
                val localizationInstance = HashCombiner.register(BeanDefinition(qualifier, LocalizationManager::class, null, localizationFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(localizationInstance)
                }
                return unit
            }
            2 -> {
                val builder = p1 as JsonBuilder
                // With encodeDefaults false, a property whose value equals its declared default is
                // left out of the encoded output, so a missing field in output does not mean the
                // value was absent.
                builder.encodeDefaults = false
                // ignoreUnknownKeys makes decoding skip input keys that have no matching property
                // instead of failing on them.
                builder.ignoreUnknownKeys = true
                // isLenient lets decoding accept relaxed syntax, such as unquoted keys and string
                // values, that strict mode rejects.
                builder.isLenient = true
                // prettyPrint indents the output across several lines, so encoded text is longer
                // than the compact single-line form.
                builder.prettyPrint = true
                // allowSpecialFloatingPointValues lets NaN and infinite Float or Double values be
                // encoded and decoded instead of throwing.
                builder.allowSpecialFloatingPointValues = true
                // coerceInputValues makes decoding replace a null given for a non-nullable
                // property with a default, or an unknown enum name, with that property's default
                // value instead of failing.
                builder.coerceInputValues = true
                return unit
            }
            3 -> {
                val attrs = p1 as AttributeMap
                // Seven singletons come first: LocalStepStore, ContentRepository and
                // HealthRepository from DependencyDefinition(24), (7) and (18), then StepSensor,
                // StepCounterTracker, ErrorReporter and ActivityRepository from
                // ModuleDefinitions(0), (12), (17) and (18). The allowOverride value read once
                // below decides eager queueing for all seven.
                val localStepStoreFactory = DependencyDefinition(24)
                val qualifier = Scopes.rootQualifier
                val kindSingleton = Kind.Singleton
                val localStepStoreInstance = HashCombiner.register(BeanDefinition(qualifier, LocalStepStore::class, null, localStepStoreFactory, kindSingleton), attrs)
                val allow = attrs.allowOverride
                if (allow) {
                    attrs.eagerInstances.add(localStepStoreInstance)
                }
                val contentRepositoryFactory = DependencyDefinition(7)
                val contentRepositoryInstance = HashCombiner.register(BeanDefinition(qualifier, ContentRepository::class, null, contentRepositoryFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(contentRepositoryInstance)
                }
                val healthRepositoryFactory = DependencyDefinition(18)
                val healthRepositoryInstance = HashCombiner.register(BeanDefinition(qualifier, HealthRepository::class, null, healthRepositoryFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(healthRepositoryInstance)
                }
                // ModuleDefinitions indices 0 to 26 all appear in this case, and 27 to 29 appear
                // in case 4, each exactly once. They are not used in numeric order here, so
                // finding the factory for a type means reading the call right next to it.
                val stepSensorFactory = ModuleDefinitions(0)
                val stepSensorInstance = HashCombiner.register(BeanDefinition(qualifier, StepSensor::class, null, stepSensorFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(stepSensorInstance)
                }
                val stepCounterTrackerFactory = ModuleDefinitions(12)
                val stepCounterTrackerInstance = HashCombiner.register(BeanDefinition(qualifier, StepCounterTracker::class, null, stepCounterTrackerFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(stepCounterTrackerInstance)
                }
                val errorReporterFactory = ModuleDefinitions(17)
                val errorReporterInstance = HashCombiner.register(BeanDefinition(qualifier, ErrorReporter::class, null, errorReporterFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(errorReporterInstance)
                }
                val activityRepositoryFactory = ModuleDefinitions(18)
                val activityRepositoryInstance = HashCombiner.register(BeanDefinition(qualifier, ActivityRepository::class, null, activityRepositoryFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(activityRepositoryInstance)
                }
                val googleSignInFactory = ModuleDefinitions(19)
                // GoogleSignInHelper and ErrorMapper are Factory kind and go in through attrs.add,
                // so they are not queued in eagerInstances and get no second type.
                val kindFactory = Kind.Factory
                val googleSignInDefinition = BeanDefinition(qualifier, GoogleSignInHelper::class, null, googleSignInFactory, kindFactory)
                attrs.add(DefinitionAdder(googleSignInDefinition))
                val errorMapperFactory = ModuleDefinitions(20)
                val errorMapperDefinition = BeanDefinition(qualifier, ErrorMapper::class, null, errorMapperFactory, kindFactory)
                attrs.add(DefinitionAdder(errorMapperDefinition))
                // From here on, most Factory definitions go through registerFor and are then
                // indexed under a second type. That type is ComponentContext for most of them,
                // ActivityTrackerContext for ActivityTracker and StepCalculator, and
                // LinkResolverContext for FriendsLinkResolver, DeepLinkParser and DeepLinkMatcher.
                // SensorReader, NotificationSource, DateFormatter and EventSource are added
                // through attrs.add(DefinitionAdder(...)) instead. They get no second type and
                // resolve only by their own class.
                val activityCalendarFactory = ModuleDefinitions(21)
                val activityCalendarBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ActivityCalendarComponent::class, null, activityCalendarFactory, kindFactory), attrs)
                val activityCalendarType: KClass<*> = ComponentContext::class
                // Local names in this branch do not always match their type. holderSourceBean
                // holds ActivityCalendarComponent's definition, and further down detailsRootBean
                // holds RestorePasswordComponent's, accountBean EnterEmail's, emailBean
                // NewPasswordComponent's, contactBean EmailViewModel's, heightPickerBean
                // GenderPickerComponent's and healthUiBean HeightPickerComponent's. Go by the
                // binding each name is read from.
                val holderSourceBean = activityCalendarBinding.definition
                holderSourceBean.secondaryTypes = holderSourceBean.secondaryTypes + activityCalendarType
                // The key is built from the second type plus the definition's own qualifier and
                // scope. It is read after secondaryTypes has been extended, matching the two-step
                // order used for the worker in case 0.
                val holderSourceKey = DefinitionIndex.mapping(activityCalendarType, holderSourceBean.qualifier, holderSourceBean.scope)
                // attrs.mappings is read once here, and that same reference receives every later
                // put in this branch. All second-type keys from this case therefore go into the
                // map object returned by this single read.
                val mappings = attrs.mappings
                mappings.put(holderSourceKey, activityCalendarBinding)
                val logInFactory = ModuleDefinitions(5)
                val logInBinding = HashCombiner.registerFor(BeanDefinition(qualifier, LogInComponent::class, null, logInFactory, kindFactory), attrs)
                val logInType: KClass<*> = ComponentContext::class
                val logInBean = logInBinding.definition
                logInBean.secondaryTypes = logInBean.secondaryTypes + logInType
                val logInKey = DefinitionIndex.mapping(logInType, logInBean.qualifier, logInBean.scope)
                mappings.put(logInKey, logInBinding)
                val restorePasswordFactory = ModuleDefinitions(16)
                val restorePasswordBinding = HashCombiner.registerFor(BeanDefinition(qualifier, RestorePasswordComponent::class, null, restorePasswordFactory, kindFactory), attrs)
                val restorePasswordType: KClass<*> = ComponentContext::class
                val detailsRootBean = restorePasswordBinding.definition
                detailsRootBean.secondaryTypes = detailsRootBean.secondaryTypes + restorePasswordType
                val detailsRootKey = DefinitionIndex.mapping(restorePasswordType, detailsRootBean.qualifier, detailsRootBean.scope)
                mappings.put(detailsRootKey, restorePasswordBinding)
                val enterEmailFactory = ModuleDefinitions(22)
                val enterEmailBinding = HashCombiner.registerFor(BeanDefinition(qualifier, EnterEmail::class, null, enterEmailFactory, kindFactory), attrs)
                val enterEmailType: KClass<*> = ComponentContext::class
                val accountBean = enterEmailBinding.definition
                accountBean.secondaryTypes = accountBean.secondaryTypes + enterEmailType
                val accountKey = DefinitionIndex.mapping(enterEmailType, accountBean.qualifier, accountBean.scope)
                mappings.put(accountKey, enterEmailBinding)
                val newPasswordFactory = ModuleDefinitions(23)
                val newPasswordBinding = HashCombiner.registerFor(BeanDefinition(qualifier, NewPasswordComponent::class, null, newPasswordFactory, kindFactory), attrs)
                val newPasswordType: KClass<*> = ComponentContext::class
                val emailBean = newPasswordBinding.definition
                emailBean.secondaryTypes = emailBean.secondaryTypes + newPasswordType
                val emailKey = DefinitionIndex.mapping(newPasswordType, emailBean.qualifier, emailBean.scope)
                mappings.put(emailKey, newPasswordBinding)
                val detailsFactory = ModuleDefinitions(24)
                val detailsBinding = HashCombiner.registerFor(BeanDefinition(qualifier, DetailsComponent::class, null, detailsFactory, kindFactory), attrs)
                val detailsType: KClass<*> = ComponentContext::class
                val detailsBean = detailsBinding.definition
                detailsBean.secondaryTypes = detailsBean.secondaryTypes + detailsType
                val detailsKey = DefinitionIndex.mapping(detailsType, detailsBean.qualifier, detailsBean.scope)
                mappings.put(detailsKey, detailsBinding)
                val emailViewModelFactory = ModuleDefinitions(25)
                val emailViewModelBinding = HashCombiner.registerFor(BeanDefinition(qualifier, EmailViewModel::class, null, emailViewModelFactory, kindFactory), attrs)
                val emailViewModelType: KClass<*> = ComponentContext::class
                val contactBean = emailViewModelBinding.definition
                contactBean.secondaryTypes = contactBean.secondaryTypes + emailViewModelType
                val contactKey = DefinitionIndex.mapping(emailViewModelType, contactBean.qualifier, contactBean.scope)
                mappings.put(contactKey, emailViewModelBinding)
                val sheetFactory = ModuleDefinitions(26)
                val sheetBinding = HashCombiner.registerFor(BeanDefinition(qualifier, TwoButtonSheet::class, null, sheetFactory, kindFactory), attrs)
                val sheetType: KClass<*> = ComponentContext::class
                val sheetBean = sheetBinding.definition
                sheetBean.secondaryTypes = sheetBean.secondaryTypes + sheetType
                val sheetKey = DefinitionIndex.mapping(sheetType, sheetBean.qualifier, sheetBean.scope)
                mappings.put(sheetKey, sheetBinding)
                // DelegatingComponent through DeepLinkMatcher, together with SensorReader and
                // NotificationSource among them, use DependencyDefinition factories. The
                // components before this point and from ExtraComponent on use ModuleDefinitions
                // factories.
                val delegatingFactory = DependencyDefinition(4)
                val delegatingBinding = HashCombiner.registerFor(BeanDefinition(qualifier, DelegatingComponent::class, null, delegatingFactory, kindFactory), attrs)
                val delegatingType: KClass<*> = ComponentContext::class
                val delegatingBean = delegatingBinding.definition
                delegatingBean.secondaryTypes = delegatingBean.secondaryTypes + delegatingType
                val delegatingKey = DefinitionIndex.mapping(delegatingType, delegatingBean.qualifier, delegatingBean.scope)
                mappings.put(delegatingKey, delegatingBinding)
                val lifecycleFactory = DependencyDefinition(5)
                val lifecycleBinding = HashCombiner.registerFor(BeanDefinition(qualifier, LifecycleComponent::class, null, lifecycleFactory, kindFactory), attrs)
                val lifecycleType: KClass<*> = ComponentContext::class
                val lifecycleBean = lifecycleBinding.definition
                lifecycleBean.secondaryTypes = lifecycleBean.secondaryTypes + lifecycleType
                val lifecycleKey = DefinitionIndex.mapping(lifecycleType, lifecycleBean.qualifier, lifecycleBean.scope)
                mappings.put(lifecycleKey, lifecycleBinding)
                val requestConfiguratorFactory = DependencyDefinition(6)
                val requestConfiguratorBinding = HashCombiner.registerFor(BeanDefinition(qualifier, RequestConfigurator::class, null, requestConfiguratorFactory, kindFactory), attrs)
                val requestConfiguratorType: KClass<*> = ComponentContext::class
                val requestConfiguratorBean = requestConfiguratorBinding.definition
                requestConfiguratorBean.secondaryTypes = requestConfiguratorBean.secondaryTypes + requestConfiguratorType
                val requestConfiguratorKey = DefinitionIndex.mapping(requestConfiguratorType, requestConfiguratorBean.qualifier, requestConfiguratorBean.scope)
                mappings.put(requestConfiguratorKey, requestConfiguratorBinding)
                val viewModelFactoryFactory = DependencyDefinition(8)
                val viewModelFactoryBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ViewModelFactory::class, null, viewModelFactoryFactory, kindFactory), attrs)
                val viewModelFactoryType: KClass<*> = ComponentContext::class
                val viewModelFactoryBean = viewModelFactoryBinding.definition
                viewModelFactoryBean.secondaryTypes = viewModelFactoryBean.secondaryTypes + viewModelFactoryType
                val viewModelFactoryKey = DefinitionIndex.mapping(viewModelFactoryType, viewModelFactoryBean.qualifier, viewModelFactoryBean.scope)
                mappings.put(viewModelFactoryKey, viewModelFactoryBinding)
                val userFactory = DependencyDefinition(9)
                val userBinding = HashCombiner.registerFor(BeanDefinition(qualifier, UserComponent::class, null, userFactory, kindFactory), attrs)
                val userType: KClass<*> = ComponentContext::class
                val userBean = userBinding.definition
                userBean.secondaryTypes = userBean.secondaryTypes + userType
                val userKey = DefinitionIndex.mapping(userType, userBean.qualifier, userBean.scope)
                mappings.put(userKey, userBinding)
                val actionBarFactory = DependencyDefinition(10)
                val actionBarBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ActionBar::class, null, actionBarFactory, kindFactory), attrs)
                val actionBarType: KClass<*> = ComponentContext::class
                val actionBarBean = actionBarBinding.definition
                actionBarBean.secondaryTypes = actionBarBean.secondaryTypes + actionBarType
                val actionBarKey = DefinitionIndex.mapping(actionBarType, actionBarBean.qualifier, actionBarBean.scope)
                mappings.put(actionBarKey, actionBarBinding)
                val bannerFactory = DependencyDefinition(11)
                val bannerBinding = HashCombiner.registerFor(BeanDefinition(qualifier, BannerComponent::class, null, bannerFactory, kindFactory), attrs)
                val bannerType: KClass<*> = ComponentContext::class
                val bannerBean = bannerBinding.definition
                bannerBean.secondaryTypes = bannerBean.secondaryTypes + bannerType
                val bannerKey = DefinitionIndex.mapping(bannerType, bannerBean.qualifier, bannerBean.scope)
                mappings.put(bannerKey, bannerBinding)
                val scheduleFactory = DependencyDefinition(12)
                val scheduleBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ScheduleComponent::class, null, scheduleFactory, kindFactory), attrs)
                val scheduleType: KClass<*> = ComponentContext::class
                val scheduleBean = scheduleBinding.definition
                scheduleBean.secondaryTypes = scheduleBean.secondaryTypes + scheduleType
                val scheduleKey = DefinitionIndex.mapping(scheduleType, scheduleBean.qualifier, scheduleBean.scope)
                mappings.put(scheduleKey, scheduleBinding)
                val activityTrackerFactory = DependencyDefinition(13)
                val activityTrackerBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ActivityTracker::class, null, activityTrackerFactory, kindFactory), attrs)
                // Here the second type is ActivityTrackerContext rather than ComponentContext. The
                // rest of the steps, from registerFor through mappings.put, are the same as for
                // the ComponentContext entries.
                val activityTrackerType: KClass<*> = ActivityTrackerContext::class
                val activityTrackerBean = activityTrackerBinding.definition
                activityTrackerBean.secondaryTypes = activityTrackerBean.secondaryTypes + activityTrackerType
                val activityTrackerKey = DefinitionIndex.mapping(activityTrackerType, activityTrackerBean.qualifier, activityTrackerBean.scope)
                mappings.put(activityTrackerKey, activityTrackerBinding)
                val friendsLinkFactory = DependencyDefinition(14)
                val friendsLinkBinding = HashCombiner.registerFor(BeanDefinition(qualifier, FriendsLinkResolver::class, null, friendsLinkFactory, kindFactory), attrs)
                val friendsLinkType: KClass<*> = LinkResolverContext::class
                val friendsLinkBean = friendsLinkBinding.definition
                friendsLinkBean.secondaryTypes = friendsLinkBean.secondaryTypes + friendsLinkType
                val friendsLinkKey = DefinitionIndex.mapping(friendsLinkType, friendsLinkBean.qualifier, friendsLinkBean.scope)
                mappings.put(friendsLinkKey, friendsLinkBinding)
                val activityComponentFactory = DependencyDefinition(15)
                val activityComponentBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ActivityComponent::class, null, activityComponentFactory, kindFactory), attrs)
                val activityComponentType: KClass<*> = ComponentContext::class
                val activityComponentBean = activityComponentBinding.definition
                activityComponentBean.secondaryTypes = activityComponentBean.secondaryTypes + activityComponentType
                val activityComponentKey = DefinitionIndex.mapping(activityComponentType, activityComponentBean.qualifier, activityComponentBean.scope)
                mappings.put(activityComponentKey, activityComponentBinding)
                val friendsFactory = DependencyDefinition(16)
                val friendsBinding = HashCombiner.registerFor(BeanDefinition(qualifier, FriendsComponent::class, null, friendsFactory, kindFactory), attrs)
                val friendsType: KClass<*> = ComponentContext::class
                val friendsBean = friendsBinding.definition
                friendsBean.secondaryTypes = friendsBean.secondaryTypes + friendsType
                // From FriendsComponent onward, definition is read from the binding a second time
                // to build the key. Both reads go through the same binding, so the key still uses
                // the qualifier and scope of the definition whose secondaryTypes was just
                // extended.
                val friendsKeyBean = friendsBinding.definition
                val friendsKey = DefinitionIndex.mapping(friendsType, friendsKeyBean.qualifier, friendsKeyBean.scope)
                mappings.put(friendsKey, friendsBinding)
                val sensorReaderFactory = DependencyDefinition(17)
                val sensorReaderDefinition = BeanDefinition(qualifier, SensorReader::class, null, sensorReaderFactory, kindFactory)
                attrs.add(DefinitionAdder(sensorReaderDefinition))
                val deepLinkParserFactory = DependencyDefinition(19)
                val deepLinkParserBinding = HashCombiner.registerFor(BeanDefinition(qualifier, DeepLinkParser::class, null, deepLinkParserFactory, kindFactory), attrs)
                val deepLinkParserType: KClass<*> = LinkResolverContext::class
                val deepLinkParserBean = deepLinkParserBinding.definition
                deepLinkParserBean.secondaryTypes = deepLinkParserBean.secondaryTypes + deepLinkParserType
                val deepLinkParserKeyBean = deepLinkParserBinding.definition
                val deepLinkParserKey = DefinitionIndex.mapping(deepLinkParserType, deepLinkParserKeyBean.qualifier, deepLinkParserKeyBean.scope)
                mappings.put(deepLinkParserKey, deepLinkParserBinding)
                val stepCalculatorFactory = DependencyDefinition(20)
                val stepCalculatorBinding = HashCombiner.registerFor(BeanDefinition(qualifier, StepCalculator::class, null, stepCalculatorFactory, kindFactory), attrs)
                val stepCalculatorType: KClass<*> = ActivityTrackerContext::class
                val stepCalculatorBean = stepCalculatorBinding.definition
                stepCalculatorBean.secondaryTypes = stepCalculatorBean.secondaryTypes + stepCalculatorType
                val stepCalculatorKeyBean = stepCalculatorBinding.definition
                val stepCalculatorKey = DefinitionIndex.mapping(stepCalculatorType, stepCalculatorKeyBean.qualifier, stepCalculatorKeyBean.scope)
                mappings.put(stepCalculatorKey, stepCalculatorBinding)
                val notificationSourceFactory = DependencyDefinition(21)
                val notificationSourceDefinition = BeanDefinition(qualifier, NotificationSource::class, null, notificationSourceFactory, kindFactory)
                attrs.add(DefinitionAdder(notificationSourceDefinition))
                val chartFactory = DependencyDefinition(22)
                val chartBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ChartViewModel::class, null, chartFactory, kindFactory), attrs)
                val chartType: KClass<*> = ComponentContext::class
                val chartBean = chartBinding.definition
                chartBean.secondaryTypes = chartBean.secondaryTypes + chartType
                val chartKeyBean = chartBinding.definition
                val chartKey = DefinitionIndex.mapping(chartType, chartKeyBean.qualifier, chartKeyBean.scope)
                mappings.put(chartKey, chartBinding)
                val exportFactory = DependencyDefinition(23)
                val exportBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ExportViewModel::class, null, exportFactory, kindFactory), attrs)
                val exportType: KClass<*> = ComponentContext::class
                val exportBean = exportBinding.definition
                exportBean.secondaryTypes = exportBean.secondaryTypes + exportType
                val exportKeyBean = exportBinding.definition
                val exportKey = DefinitionIndex.mapping(exportType, exportKeyBean.qualifier, exportKeyBean.scope)
                mappings.put(exportKey, exportBinding)
                val backupFactory = DependencyDefinition(25)
                val backupBinding = HashCombiner.registerFor(BeanDefinition(qualifier, BackupViewModel::class, null, backupFactory, kindFactory), attrs)
                val backupType: KClass<*> = ComponentContext::class
                val backupBean = backupBinding.definition
                backupBean.secondaryTypes = backupBean.secondaryTypes + backupType
                val backupKeyBean = backupBinding.definition
                val backupKey = DefinitionIndex.mapping(backupType, backupKeyBean.qualifier, backupKeyBean.scope)
                mappings.put(backupKey, backupBinding)
                val onboardingFactory = DependencyDefinition(26)
                val onboardingBinding = HashCombiner.registerFor(BeanDefinition(qualifier, OnboardingComponent::class, null, onboardingFactory, kindFactory), attrs)
                val onboardingType: KClass<*> = ComponentContext::class
                val onboardingBean = onboardingBinding.definition
                onboardingBean.secondaryTypes = onboardingBean.secondaryTypes + onboardingType
                val onboardingKeyBean = onboardingBinding.definition
                val onboardingKey = DefinitionIndex.mapping(onboardingType, onboardingKeyBean.qualifier, onboardingKeyBean.scope)
                mappings.put(onboardingKey, onboardingBinding)
                val workoutsFilterFactory = DependencyDefinition(27)
                val workoutsFilterBinding = HashCombiner.registerFor(BeanDefinition(qualifier, WorkoutsFilterViewModel::class, null, workoutsFilterFactory, kindFactory), attrs)
                val workoutsFilterType: KClass<*> = ComponentContext::class
                val workoutsFilterBean = workoutsFilterBinding.definition
                workoutsFilterBean.secondaryTypes = workoutsFilterBean.secondaryTypes + workoutsFilterType
                val workoutsFilterKeyBean = workoutsFilterBinding.definition
                val workoutsFilterKey = DefinitionIndex.mapping(workoutsFilterType, workoutsFilterKeyBean.qualifier, workoutsFilterKeyBean.scope)
                mappings.put(workoutsFilterKey, workoutsFilterBinding)
                val rootComponentFactory = DependencyDefinition(28)
                val rootComponentBinding = HashCombiner.registerFor(BeanDefinition(qualifier, RootComponentImpl::class, null, rootComponentFactory, kindFactory), attrs)
                val rootComponentType: KClass<*> = ComponentContext::class
                val rootComponentBean = rootComponentBinding.definition
                rootComponentBean.secondaryTypes = rootComponentBean.secondaryTypes + rootComponentType
                val rootComponentKeyBean = rootComponentBinding.definition
                val rootComponentKey = DefinitionIndex.mapping(rootComponentType, rootComponentKeyBean.qualifier, rootComponentKeyBean.scope)
                mappings.put(rootComponentKey, rootComponentBinding)
                val deepLinkMatcherFactory = DependencyDefinition(29)
                val deepLinkMatcherBinding = HashCombiner.registerFor(BeanDefinition(qualifier, DeepLinkMatcher::class, null, deepLinkMatcherFactory, kindFactory), attrs)
                val deepLinkMatcherType: KClass<*> = LinkResolverContext::class
                val deepLinkMatcherBean = deepLinkMatcherBinding.definition
                deepLinkMatcherBean.secondaryTypes = deepLinkMatcherBean.secondaryTypes + deepLinkMatcherType
                val deepLinkMatcherKeyBean = deepLinkMatcherBinding.definition
                val deepLinkMatcherKey = DefinitionIndex.mapping(deepLinkMatcherType, deepLinkMatcherKeyBean.qualifier, deepLinkMatcherKeyBean.scope)
                mappings.put(deepLinkMatcherKey, deepLinkMatcherBinding)
                val extraFactory = ModuleDefinitions(1)
                val extraBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ExtraComponent::class, null, extraFactory, kindFactory), attrs)
                val extraType: KClass<*> = ComponentContext::class
                val childSlotBean = extraBinding.definition
                childSlotBean.secondaryTypes = childSlotBean.secondaryTypes + extraType
                val childSlotKeyBean = extraBinding.definition
                val childSlotKey = DefinitionIndex.mapping(extraType, childSlotKeyBean.qualifier, childSlotKeyBean.scope)
                mappings.put(childSlotKey, extraBinding)
                val pickerFactory = ModuleDefinitions(2)
                val pickerBinding = HashCombiner.registerFor(BeanDefinition(qualifier, PickerComponent::class, null, pickerFactory, kindFactory), attrs)
                val pickerType: KClass<*> = ComponentContext::class
                val pickerBean = pickerBinding.definition
                pickerBean.secondaryTypes = pickerBean.secondaryTypes + pickerType
                val pickerKeyBean = pickerBinding.definition
                val pickerKey = DefinitionIndex.mapping(pickerType, pickerKeyBean.qualifier, pickerKeyBean.scope)
                mappings.put(pickerKey, pickerBinding)
                val genderPickerFactory = ModuleDefinitions(3)
                val genderPickerBinding = HashCombiner.registerFor(BeanDefinition(qualifier, GenderPickerComponent::class, null, genderPickerFactory, kindFactory), attrs)
                val genderPickerType: KClass<*> = ComponentContext::class
                // GenderPickerComponent's binding is edited here under the heightPicker names. The
                // next block does HeightPickerComponent's under the healthUi names, so the two
                // blocks must not be confused when editing either type.
                val heightPickerBean = genderPickerBinding.definition
                heightPickerBean.secondaryTypes = heightPickerBean.secondaryTypes + genderPickerType
                val heightPickerKeyBean = genderPickerBinding.definition
                val heightPickerKey = DefinitionIndex.mapping(genderPickerType, heightPickerKeyBean.qualifier, heightPickerKeyBean.scope)
                mappings.put(heightPickerKey, genderPickerBinding)
                val heightPickerFactory = ModuleDefinitions(4)
                val heightPickerBinding = HashCombiner.registerFor(BeanDefinition(qualifier, HeightPickerComponent::class, null, heightPickerFactory, kindFactory), attrs)
                val heightPickerType: KClass<*> = ComponentContext::class
                val healthUiBean = heightPickerBinding.definition
                healthUiBean.secondaryTypes = healthUiBean.secondaryTypes + heightPickerType
                val healthUiKeyBean = heightPickerBinding.definition
                val healthUiKey = DefinitionIndex.mapping(heightPickerType, healthUiKeyBean.qualifier, healthUiKeyBean.scope)
                mappings.put(healthUiKey, heightPickerBinding)
                val weightRangeFactory = ModuleDefinitions(6)
                val weightRangeBinding = HashCombiner.registerFor(BeanDefinition(qualifier, WeightRangeProvider::class, null, weightRangeFactory, kindFactory), attrs)
                val weightRangeType: KClass<*> = ComponentContext::class
                val weightRangeBean = weightRangeBinding.definition
                weightRangeBean.secondaryTypes = weightRangeBean.secondaryTypes + weightRangeType
                val weightRangeKeyBean = weightRangeBinding.definition
                val weightRangeKey = DefinitionIndex.mapping(weightRangeType, weightRangeKeyBean.qualifier, weightRangeKeyBean.scope)
                mappings.put(weightRangeKey, weightRangeBinding)
                val userDetailsFactory = ModuleDefinitions(7)
                val userDetailsBinding = HashCombiner.registerFor(BeanDefinition(qualifier, UserDetailsComponent::class, null, userDetailsFactory, kindFactory), attrs)
                val userDetailsType: KClass<*> = ComponentContext::class
                val userDetailsBean = userDetailsBinding.definition
                userDetailsBean.secondaryTypes = userDetailsBean.secondaryTypes + userDetailsType
                val userDetailsKeyBean = userDetailsBinding.definition
                val userDetailsKey = DefinitionIndex.mapping(userDetailsType, userDetailsKeyBean.qualifier, userDetailsKeyBean.scope)
                mappings.put(userDetailsKey, userDetailsBinding)
                val workoutFlowFactory = ModuleDefinitions(8)
                val workoutFlowBinding = HashCombiner.registerFor(BeanDefinition(qualifier, WorkoutFlowComponent::class, null, workoutFlowFactory, kindFactory), attrs)
                val workoutFlowType: KClass<*> = ComponentContext::class
                val workoutSessionBean = workoutFlowBinding.definition
                workoutSessionBean.secondaryTypes = workoutSessionBean.secondaryTypes + workoutFlowType
                val workoutSessionKeyBean = workoutFlowBinding.definition
                val workoutSessionKey = DefinitionIndex.mapping(workoutFlowType, workoutSessionKeyBean.qualifier, workoutSessionKeyBean.scope)
                mappings.put(workoutSessionKey, workoutFlowBinding)
                val listFactory = ModuleDefinitions(9)
                val listBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ListComponent::class, null, listFactory, kindFactory), attrs)
                val listType: KClass<*> = ComponentContext::class
                val exerciseStoreBean = listBinding.definition
                exerciseStoreBean.secondaryTypes = exerciseStoreBean.secondaryTypes + listType
                val exerciseStoreKeyBean = listBinding.definition
                val exerciseStoreKey = DefinitionIndex.mapping(listType, exerciseStoreKeyBean.qualifier, exerciseStoreKeyBean.scope)
                mappings.put(exerciseStoreKey, listBinding)
                val exerciseListFactory = ModuleDefinitions(10)
                val exerciseListBinding = HashCombiner.registerFor(BeanDefinition(qualifier, ExerciseListComponent::class, null, exerciseListFactory, kindFactory), attrs)
                val exerciseListType: KClass<*> = ComponentContext::class
                val exerciseListBean = exerciseListBinding.definition
                exerciseListBean.secondaryTypes = exerciseListBean.secondaryTypes + exerciseListType
                val exerciseListKeyBean = exerciseListBinding.definition
                val exerciseListKey = DefinitionIndex.mapping(exerciseListType, exerciseListKeyBean.qualifier, exerciseListKeyBean.scope)
                mappings.put(exerciseListKey, exerciseListBinding)
                val feedbackFactory = ModuleDefinitions(11)
                val feedbackBinding = HashCombiner.registerFor(BeanDefinition(qualifier, FeedbackComponent::class, null, feedbackFactory, kindFactory), attrs)
                val feedbackType: KClass<*> = ComponentContext::class
                val feedbackBean = feedbackBinding.definition
                feedbackBean.secondaryTypes = feedbackBean.secondaryTypes + feedbackType
                val feedbackKeyBean = feedbackBinding.definition
                val feedbackKey = DefinitionIndex.mapping(feedbackType, feedbackKeyBean.qualifier, feedbackKeyBean.scope)
                mappings.put(feedbackKey, feedbackBinding)
                val workoutFactory = ModuleDefinitions(13)
                val workoutBinding = HashCombiner.registerFor(BeanDefinition(qualifier, WorkoutComponent::class, null, workoutFactory, kindFactory), attrs)
                val workoutType: KClass<*> = ComponentContext::class
                val workoutBean = workoutBinding.definition
                workoutBean.secondaryTypes = workoutBean.secondaryTypes + workoutType
                val workoutKeyBean = workoutBinding.definition
                val workoutKey = DefinitionIndex.mapping(workoutType, workoutKeyBean.qualifier, workoutKeyBean.scope)
                mappings.put(workoutKey, workoutBinding)
                val dateFormatterFactory = ModuleDefinitions(14)
                val dateFormatterDefinition = BeanDefinition(qualifier, DateFormatter::class, null, dateFormatterFactory, kindFactory)
                attrs.add(DefinitionAdder(dateFormatterDefinition))
                val eventSourceFactory = ModuleDefinitions(15)
                val eventSourceDefinition = BeanDefinition(qualifier, EventSource::class, null, eventSourceFactory, kindFactory)
                attrs.add(DefinitionAdder(eventSourceDefinition))
                return unit
            }
            4 -> {
                val attrs = p1 as AttributeMap
                // AccountSource and AuthSource use DefinitionFactory(5) and (13), and
                // AnalyticsSource, ApiClient and AuthManager use ModuleDefinitions(27) to (29).
                // All five are singletons, and one allowOverride read decides whether each is
                // queued in eagerInstances.
                val accountSourceFactory = DefinitionFactory(5)
                val qualifier = Scopes.rootQualifier
                val kindSingleton = Kind.Singleton
                val accountSourceInstance = HashCombiner.register(BeanDefinition(qualifier, AccountSource::class, null, accountSourceFactory, kindSingleton), attrs)
                val allow = attrs.allowOverride
                if (allow) {
                    attrs.eagerInstances.add(accountSourceInstance)
                }
                val authSourceFactory = DefinitionFactory(13)
                val authSourceInstance = HashCombiner.register(BeanDefinition(qualifier, AuthSource::class, null, authSourceFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(authSourceInstance)
                }
                val analyticsSourceFactory = ModuleDefinitions(27)
                val analyticsSourceInstance = HashCombiner.register(BeanDefinition(qualifier, AnalyticsSource::class, null, analyticsSourceFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(analyticsSourceInstance)
                }
                val apiClientFactory = ModuleDefinitions(28)
                val apiClientInstance = HashCombiner.register(BeanDefinition(qualifier, ApiClient::class, null, apiClientFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(apiClientInstance)
                }
                val authManagerFactory = ModuleDefinitions(29)
                val authManagerInstance = HashCombiner.register(BeanDefinition(qualifier, AuthManager::class, null, authManagerFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(authManagerInstance)
                }
                // AuthManager is the only singleton in this file that is also indexed under a
                // second type, here KoinComponent. It went into eagerInstances before that type was
                // appended, but the eager entry and the mapping both hold the same
                // authManagerInstance binding.
                val authManagerType: KClass<*> = KoinComponent::class
                val authManagerBean = authManagerInstance.definition
                // Appending KoinComponent edits the definition inside authManagerInstance, the
                // same binding already queued above. The queued entry and the mapping put next
                // therefore share that edited definition, not two separate copies.
                authManagerBean.secondaryTypes = authManagerBean.secondaryTypes + authManagerType
                val authManagerKey = DefinitionIndex.mapping(authManagerType, authManagerBean.qualifier, authManagerBean.scope)
                attrs.mappings.put(authManagerKey, authManagerInstance)
                // The twelve Factory definitions from AuthApi to SettingsRepository use
                // DefinitionFactory 0 to 4 and 6 to 12. With 5 and 13 above and 14 and 15 in case
                // 5, each of 0 to 15 is used once across these two cases. Case 13 uses 18 and 19.
                val authApiFactory = DefinitionFactory(0)
                val kindFactory = Kind.Factory
                val authApiDefinition = BeanDefinition(qualifier, AuthApi::class, null, authApiFactory, kindFactory)
                attrs.add(DefinitionAdder(authApiDefinition))
                val authRepositoryFactory = DefinitionFactory(1)
                val authRepositoryDefinition = BeanDefinition(qualifier, AuthRepository::class, null, authRepositoryFactory, kindFactory)
                attrs.add(DefinitionAdder(authRepositoryDefinition))
                // The local named userProfileFactory builds RemoteSource, and
                // profileSettingsFactory further down builds UserProfileRepository. Go by the
                // class argument, not the local name.
                val userProfileFactory = DefinitionFactory(2)
                val userProfileDefinition = BeanDefinition(qualifier, RemoteSource::class, null, userProfileFactory, kindFactory)
                attrs.add(DefinitionAdder(userProfileDefinition))
                val tokenStoreFactory = DefinitionFactory(3)
                val tokenStoreDefinition = BeanDefinition(qualifier, TokenStore::class, null, tokenStoreFactory, kindFactory)
                attrs.add(DefinitionAdder(tokenStoreDefinition))
                val localUserSourceFactory = DefinitionFactory(4)
                val localUserSourceDefinition = BeanDefinition(qualifier, LocalUserSource::class, null, localUserSourceFactory, kindFactory)
                attrs.add(DefinitionAdder(localUserSourceDefinition))
                val profileSettingsFactory = DefinitionFactory(6)
                val profileSettingsDefinition = BeanDefinition(qualifier, UserProfileRepository::class, null, profileSettingsFactory, kindFactory)
                attrs.add(DefinitionAdder(profileSettingsDefinition))
                val requestRouterFactory = DefinitionFactory(7)
                val requestRouterDefinition = BeanDefinition(qualifier, RequestRouter::class, null, requestRouterFactory, kindFactory)
                attrs.add(DefinitionAdder(requestRouterDefinition))
                val historyStoreFactory = DefinitionFactory(8)
                val historyStoreDefinition = BeanDefinition(qualifier, HistoryStore::class, null, historyStoreFactory, kindFactory)
                attrs.add(DefinitionAdder(historyStoreDefinition))
                val historyCacheFactory = DefinitionFactory(9)
                val historyCacheDefinition = BeanDefinition(qualifier, HistoryCache::class, null, historyCacheFactory, kindFactory)
                attrs.add(DefinitionAdder(historyCacheDefinition))
                val historyRepositoryFactory = DefinitionFactory(10)
                val historyRepositoryDefinition = BeanDefinition(qualifier, HistoryRepository::class, null, historyRepositoryFactory, kindFactory)
                attrs.add(DefinitionAdder(historyRepositoryDefinition))
                val reviewRepositoryFactory = DefinitionFactory(11)
                val reviewRepositoryDefinition = BeanDefinition(qualifier, ReviewRepository::class, null, reviewRepositoryFactory, kindFactory)
                attrs.add(DefinitionAdder(reviewRepositoryDefinition))
                val settingsRepositoryFactory = DefinitionFactory(12)
                val settingsRepositoryDefinition = BeanDefinition(qualifier, SettingsRepository::class, null, settingsRepositoryFactory, kindFactory)
                attrs.add(DefinitionAdder(settingsRepositoryDefinition))
                return unit
            }
            5 -> {
                val attrs = p1 as AttributeMap
                // Two HttpClient singletons are registered here, and each is queued in
                // eagerInstances only when allowOverride is true.
                val clientFactory = DefinitionFactory(14)
                val qualifier = Scopes.rootQualifier
                val kindSingleton = Kind.Singleton
                val clientInstance = HashCombiner.register(BeanDefinition(qualifier, HttpClient::class, null, clientFactory, kindSingleton), attrs)
                val allow = attrs.allowOverride
                if (allow) {
                    attrs.eagerInstances.add(clientInstance)
                }
                // Same layout as the settings pair: the "retryer" qualifier is the only thing that
                // separates this HttpClient singleton from the unqualified one above.
                val retryerQualifier = StringQualifier("retryer")
                // The two HttpClient definitions also have their own factories:
                // DefinitionFactory(14) for the unnamed client above and DefinitionFactory(15) for
                // this "retryer" one.
                val retryerFactory = DefinitionFactory(15)
                val retryerInstance = HashCombiner.register(BeanDefinition(qualifier, HttpClient::class, retryerQualifier, retryerFactory, kindSingleton), attrs)
                if (allow) {
                    attrs.eagerInstances.add(retryerInstance)
                }
                return unit
            }
            6 -> {
                val request = p1 as RequestBuilder
                // Returns false only when the first URL path segment is exactly "auth". Every
                // other request returns true, including one with an empty path, where firstOrNull
                // gives null. Examples: segments auth, login give false; segments users, 1 give
                // true; segments authz give true, because the match is on the whole segment.
                return !(request.url.segments.firstOrNull() == "auth")
            }
            7 -> {
                val installer = p1 as HttpRequestRetry.Configuration
                // retryOnExceptionIf takes ClientHandlers(0) as its test for whether a thrown
                // exception leads to another attempt. This case sets no retry count of its own.
                installer.retryOnExceptionIf(block = ClientHandlers(0))
                // 10.seconds.inWholeMilliseconds is 10000, so the exponentially growing wait
                // between attempts is capped at 10000 ms no matter how many attempts have already
                // been made.
                installer.exponentialDelay(maxDelayMs = 10.seconds.inWholeMilliseconds)
                return unit
            }
            8 -> {
                val timeouts = p1 as TimeoutConfig
                // Each of the three timeouts is 30000 ms, which is 30 seconds. checkTimeout is
                // called with that same value right before each assignment, so changing one
                // timeout means changing both its check and its assignment.
                TimeoutConfig.checkTimeout(30000L)
                timeouts.requestTimeoutMillis = 30000L
                TimeoutConfig.checkTimeout(30000L)
                timeouts.connectTimeoutMillis = 30000L
                TimeoutConfig.checkTimeout(30000L)
                timeouts.socketTimeoutMillis = 30000L
                return unit
            }
            9 -> {
                val config = p1 as HttpRequestRetry.Configuration
                // retryIf hands the retry decision to RetryPolicy(14). maxRetries is set
                // afterwards, so 1 is the value in effect: at most one retry, meaning a request
                // runs at most twice.
                config.retryIf(block = RetryPolicy(14))
                config.maxRetries = 1
                return unit
            }
            10 -> {
                // Case 10 performs the same lookup as resolveItem, and a null or non-KClass
                // argument throws at this cast before any search runs.
                val classifier = p1 as KClass<*>
                val found = ComposeUtils.findSerializer(classifier)
                return if (found == null) {
                    if (EnumSerializerFactory.isEnumType(classifier)) PolymorphicSerializer(classifier as KClass<Any>) else null
                } else found
            }
            11 -> return resolveItem(p1)
            12 -> {
                // Case 12 only checks that p1 is a ClassSerialDescriptorBuilder. It adds no
                // elements, unlike case 14, which adds five.
                p1 as ClassSerialDescriptorBuilder
                return unit
            }
            13 -> return registerSettingsModule(p1)
            14 -> return buildJsonDescriptor(p1)
            15 -> return entryToString(p1)
            // Cases 16 and 17 return the same value. Case 16 negates inline, while case 17 goes
            // through negate, so 4 gives -4 either way.
            16 -> return -(p1 as Int)
            17 -> return negate(p1)
            18 -> return consumeSet(p1)
            19 -> return noopDraw(p1)
            20 -> return destroyWebView(p1)
            21 -> return configureJson(p1)
            22 -> return createPageState(p1)
            23 -> return trackPushEnabled(p1)
            24 -> {
                // Case 24 accepts null as well as a ViewContext and returns Unit in both cases.
                // Any other type makes the nullable cast throw.
                val context = p1 as ViewContext?
                return unit
            }
            25 -> return castToHolder(p1)
            26 -> return buildCalendarConfig(p1)
            else -> {
                // Every caseIndex not matched above, including negative values and anything above
                // 26, lands here and expects a PurchasesError. Any other argument type throws at
                // this cast instead of being logged.
                val error = p1 as PurchasesError
                // The error is not rethrown. Its toString becomes the message of a new
                // IllegalStateException, which is passed to AppLogger.error with the fixed text
                // "Login error", and Unit is then returned.
                AppLogger.error("Login error", IllegalStateException(error.toString()))
                return unit
            }
        }
    }
}
