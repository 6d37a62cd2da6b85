/*
 * Builds objects for a dependency container: each ModuleDefinitions instance is a function fixed
 * to one index, and calling it with a DefinitionScope and a ParametersHolder returns the object
 * for that index. Shared services are looked up from the scope. Screen components also need one
 * value of a given type passed in the parameters, and a missing value ends in a
 * MissingValueException. Several results feed one another through the scope. For example,
 * ErrorMapper from index 20 is what index 17 needs to build ErrorReporter, and ErrorReporter is in
 * turn looked up by indexes 5, 7, 10, 19, 21, 22, 23 and 25.
 */
package app.di4

import app.auth3.AuthRepository
import app.activitysync.ActivityRepository
import app.push2.AnalyticsSource
import android.content.Context
import api.ApiClient
import restorepassword.EnterEmail
import activity.calendar.ActivityCalendarComponent
import activity.calendar.ComponentDependencies
import app.session.flows.ContentRepository
import app.session.flows.GoogleSignInHelper
import app.auth.EmailViewModel
import app.auth.InjectedParams as EmailComponentParams
import app.error.ErrorMapper
import app.error.ErrorReporter
import app.workout.bridge.EventSource
import exceptions.MissingValueException
import exercise_list.ExerciseListComponent
import extra.ExtraComponent
import extra.ExtraParams
import app.feedback.FeedbackComponent
import app.workout.mapper.DateFormatter
import app.gender.GenderPickerComponent
import app.gender.GenderParams
import app.health.ui.HeightPickerComponent
import app.history.HistoryCache
import app.history.HistoryStore
import app.history.HistoryRepository
import io.ktor.client.HttpClient
import listing.ListComponent
import listing.ListParams
import login.LogInComponent
import login.LogInParams
import app.workouts.network.ReviewRepository
import org.koin.core.parameter.ParametersHolder
import app.picker.PickerComponent
import app.picker.PickerParams
import platform.AndroidContextProvider
import app.resetpassword.NewPasswordComponent as ResetPasswordComponent
import restorepassword.RestorePasswordComponent
import scoping.DefinitionScope
import scoping.get
import auth2.AuthManager
import sheet.TwoButtonSheet
import signup.DetailsComponent
import app.health.steps.HealthRepository
import app.health.steps.StepCounterTracker
import app.health.steps.StepSensor
import steps.StepsDao
import kotlinx.serialization.json.Json
import app.userdetails.UserDetailsComponent
import app.userprofile2.RemoteSource
import app.userprofile2.UserProfileRepository
import util.HashCombiner
import app.weight.WeightParams
import app.weight.WeightRangeProvider
import workout.WorkoutFlowComponent
import workout.WorkoutFlowParams
import app.workout.webview.WorkoutComponent

/**
 * The index is fixed at construction, so one instance always produces the same kind of object. The
 * return type is Any, so whoever resolves the result must cast it to the expected type.
 */
class ModuleDefinitions(val index: Int) : (DefinitionScope, ParametersHolder) -> Any {
    override fun invoke(scope: DefinitionScope, params: ParametersHolder): Any {
        // Indexes 0 to 28 each have their own branch, and every other value falls through to else.
        // There is no range check, so an index outside 0..28 still produces a result instead of
        // failing.
        return when (index) {
            0 -> {
                // A StepSensor needs only the Android Context from the scope and no parameters.
                // Index 12 later resolves this same type when it builds StepCounterTracker.
                StepSensor(context = scope.get(null, null, Context::class) as Context)
            }
            1 -> {
                // Every parameterised branch follows this pattern: getOrNull looks up a value by
                // its class, and on null the elvis throws. The message starts with "No value found
                // for type '", then HashCombiner.appendClassName adds the class and a closing
                // quote. The trailing 1 is passed to MissingValueException unchanged in every
                // branch.
                val p = params.getOrNull(ExtraParams::class) as ExtraParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(ExtraParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                ExtraComponent(p)
            }
            2 -> {
                // Scope lookups run before the params check in this branch, so a missing
                // Json fails before a missing PickerParams is reported.
                val json = scope.get(null, null, Json::class) as Json
                val p = params.getOrNull(PickerParams::class) as PickerParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(PickerParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                PickerComponent(p)
            }
            3 -> {
                val json = scope.get(null, null, Json::class) as Json
                // As in index 2, the Json lookup comes before the GenderParams check, but only the
                // params reach GenderPickerComponent.
                val p = params.getOrNull(GenderParams::class) as GenderParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(GenderParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                GenderPickerComponent(p)
            }
            4 -> {
                val json = scope.get(null, null, Json::class) as Json
                // The health UI's own InjectedParams is written out with its full package. Its
                // simple name clashes with the several other InjectedParams types read in this
                // file, so only the full name tells them apart.
                val p = params.getOrNull(app.health.ui.InjectedParams::class) as app.health.ui.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(app.health.ui.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                HeightPickerComponent(p)
            }
            5 -> {
                // All four scope lookups run before the LogInParams check. A missing service
                // therefore fails here, before an absent LogInParams is ever reported.
                val errorReporter = scope.get(null, null, ErrorReporter::class) as ErrorReporter
                val authRepository = scope.get(null, null, AuthRepository::class) as AuthRepository
                val androidContextProvider = scope.get(null, null, AndroidContextProvider::class) as AndroidContextProvider
                val googleSignInHelper = scope.get(null, null, GoogleSignInHelper::class) as GoogleSignInHelper
                val p = params.getOrNull(LogInParams::class) as LogInParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(LogInParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                LogInComponent(
                    errorReporter = errorReporter,
                    authRepository = authRepository,
                    androidContextProvider = androidContextProvider,
                    googleSignInHelper = googleSignInHelper,
                    injectedArgs = p,
                )
            }
            6 -> {
                val json = scope.get(null, null, Json::class) as Json
                val p = params.getOrNull(WeightParams::class) as WeightParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(WeightParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                // This is the only picker-style branch that hands the looked-up Json to what it
                // builds, passing it together with the WeightParams.
                WeightRangeProvider(json, p)
            }
            7 -> {
                // This branch checks params first and does the scope lookups afterwards, inside
                // the constructor arguments. Those arguments run in the written order, so a
                // missing param is reported before any scope failure, and ActivityRepository is
                // resolved before ErrorReporter and ErrorMapper.
                val p = params.getOrNull(app.userdetails.InjectedParams::class) as app.userdetails.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(app.userdetails.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                UserDetailsComponent(
                    params = p,
                    activityRepository = scope.get(null, null, ActivityRepository::class) as ActivityRepository,
                    errorHandler = scope.get(null, null, ErrorReporter::class) as ErrorReporter,
                    errorMapper = scope.get(null, null, ErrorMapper::class) as ErrorMapper,
                )
            }
            8 -> {
                // WorkoutFlowComponent, like ListComponent, RestorePasswordComponent and
                // DetailsComponent below, is built only from its params. No scope lookup can fail
                // in these branches.
                val p = params.getOrNull(WorkoutFlowParams::class) as WorkoutFlowParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(WorkoutFlowParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                WorkoutFlowComponent(p)
            }
            9 -> {
                val p = params.getOrNull(ListParams::class) as ListParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(ListParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                ListComponent(p)
            }
            10 -> {
                // The order matches index 7: params are checked first, then ErrorReporter,
                // DateFormatter and ReviewRepository are resolved in the argument order.
                val p = params.getOrNull(exercise_list.InjectedParams::class) as exercise_list.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(exercise_list.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                ExerciseListComponent(
                    params = p,
                    errorHandler = scope.get(null, null, ErrorReporter::class) as ErrorReporter,
                    mapper = scope.get(null, null, DateFormatter::class) as DateFormatter,
                    repository = scope.get(null, null, ReviewRepository::class) as ReviewRepository,
                )
            }
            11 -> {
                val androidContext = scope.get(null, null, Context::class) as Context
                val healthRepo = scope.get(null, null, HealthRepository::class) as HealthRepository
                val repository = scope.get(null, null, ReviewRepository::class) as ReviewRepository
                // The feedback component takes the ReviewRepository from the scope as its
                // feedbackApi argument. Context, HealthRepository and the repository are all
                // resolved before this params check.
                val p = params.getOrNull(app.feedback.InjectedParams::class) as app.feedback.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(app.feedback.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                FeedbackComponent(
                    context = androidContext,
                    healthRepository = healthRepo,
                    feedbackApi = repository,
                    params = p,
                )
            }
            12 -> {
                // StepCounterTracker needs no params. It combines a RemoteSource, the StepSensor
                // type that index 0 builds, and a StepsDao, all resolved in that order.
                StepCounterTracker(
                    remoteSource = scope.get(null, null, RemoteSource::class) as RemoteSource,
                    sensorSource = scope.get(null, null, StepSensor::class) as StepSensor,
                    stepsDao = scope.get(null, null, StepsDao::class) as StepsDao,
                )
            }
            13 -> {
                // This branch performs four scope lookups before its params check, the most of any
                // branch after index 21. A failure in any lookup stops the branch before the
                // webview InjectedParams is examined.
                val eventSource = scope.get(null, null, EventSource::class) as EventSource
                val reviewRepository = scope.get(null, null, ReviewRepository::class) as ReviewRepository
                val activityRepository = scope.get(null, null, ActivityRepository::class) as ActivityRepository
                val dateFormatter = scope.get(null, null, DateFormatter::class) as DateFormatter
                val p = params.getOrNull(app.workout.webview.InjectedParams::class) as app.workout.webview.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(app.workout.webview.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                WorkoutComponent(
                    eventSource = eventSource,
                    repository = reviewRepository,
                    activityRepository = activityRepository,
                    mapper = dateFormatter,
                    params = p,
                )
            }
            14 -> {
                // DateFormatter takes no arguments at all. Indexes 10 and 13 resolve this type
                // from the scope.
                DateFormatter()
            }
            15 -> {
                // EventSource is built from the shared Json instance alone, and index 13 looks up
                // EventSource from the scope.
                EventSource(
                    scope.get(null, null, Json::class) as Json,
                )
            }
            16 -> {
                val p = params.getOrNull(restorepassword.InjectedParams::class) as restorepassword.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(restorepassword.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                RestorePasswordComponent(p)
            }
            17 -> {
                // ErrorReporter depends on ErrorMapper, the type that index 20 builds from the
                // Context, so resolving it pulls that chain from the scope.
                ErrorReporter(errorMapper = scope.get(null, null, ErrorMapper::class) as ErrorMapper)
            }
            18 -> {
                // ActivityRepository combines the HTTP client, RemoteSource, ContentRepository and
                // StepsDao. Indexes 7, 13 and 21 resolve this type.
                ActivityRepository(
                    client = scope.get(null, null, HttpClient::class) as HttpClient,
                    remoteStore = scope.get(null, null, RemoteSource::class) as RemoteSource,
                    preferences = scope.get(null, null, ContentRepository::class) as ContentRepository,
                    database = scope.get(null, null, StepsDao::class) as StepsDao,
                )
            }
            19 -> {
                // GoogleSignInHelper depends on ErrorReporter and AndroidContextProvider, and
                // index 5 resolves it next to those same two types.
                GoogleSignInHelper(
                    errorReporter = scope.get(null, null, ErrorReporter::class) as ErrorReporter,
                    contextProvider = scope.get(null, null, AndroidContextProvider::class) as AndroidContextProvider,
                )
            }
            20 -> {
                ErrorMapper(context = scope.get(null, null, Context::class) as Context)
            }
            21 -> {
                // Six services are resolved before the ComponentDependencies check, so this branch
                // has the most ways to fail before its params are read. They include the ApiClient
                // that index 28 builds and the ActivityRepository from index 18.
                val errorReporter = scope.get(null, null, ErrorReporter::class) as ErrorReporter
                val errorMapper = scope.get(null, null, ErrorMapper::class) as ErrorMapper
                val activityRepository = scope.get(null, null, ActivityRepository::class) as ActivityRepository
                val apiClient = scope.get(null, null, ApiClient::class) as ApiClient
                val repository = scope.get(null, null, ContentRepository::class) as ContentRepository
                val remoteSource = scope.get(null, null, RemoteSource::class) as RemoteSource
                val p = params.getOrNull(ComponentDependencies::class) as ComponentDependencies?
                    ?: throw MissingValueException(HashCombiner.appendClassName(ComponentDependencies::class.java, StringBuilder("No value found for type '"), '\''), 1)
                ActivityCalendarComponent(
                    errorReporter = errorReporter,
                    errorMapper = errorMapper,
                    activityRepository = activityRepository,
                    apiClient = apiClient,
                    contentRepository = repository,
                    remoteSource = remoteSource,
                    dependencies = p,
                )
            }
            22 -> {
                val authRepo = scope.get(null, null, AuthRepository::class) as AuthRepository
                val errorReporter = scope.get(null, null, ErrorReporter::class) as ErrorReporter
                val p = params.getOrNull(app.auth.InjectedParams::class) as app.auth.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(app.auth.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                // The received app.auth.InjectedParams is not passed through. Instead, only its
                // componentContext and onContinue are copied into EnterEmail's nested
                // InjectedParams type.
                EnterEmail(
                    EnterEmail.InjectedParams(p.componentContext, p.onContinue),
                )
            }
            23 -> {
                val errorReporter = scope.get(null, null, ErrorReporter::class) as ErrorReporter
                val authRepo = scope.get(null, null, AuthRepository::class) as AuthRepository
                val p = params.getOrNull(app.resetpassword.InjectedParams::class) as app.resetpassword.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(app.resetpassword.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                // ResetPasswordComponent is the import alias of
                // app.resetpassword.NewPasswordComponent, built from the two looked-up services
                // plus the params.
                ResetPasswordComponent(
                    errorReporter = errorReporter,
                    authRepo = authRepo,
                    injectedParams = p,
                )
            }
            24 -> {
                val p = params.getOrNull(signup.InjectedParams::class) as signup.InjectedParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(signup.InjectedParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                DetailsComponent(p)
            }
            25 -> {
                val errorReporter = scope.get(null, null, ErrorReporter::class) as ErrorReporter
                // EmailComponentParams is an alias for app.auth.InjectedParams, the same type that
                // index 22 reads. ErrorReporter is resolved before this check, but AuthRepository
                // only after it, inside the constructor arguments.
                val p = params.getOrNull(EmailComponentParams::class) as EmailComponentParams?
                    ?: throw MissingValueException(HashCombiner.appendClassName(EmailComponentParams::class.java, StringBuilder("No value found for type '"), '\''), 1)
                EmailViewModel(
                    errorReporter = errorReporter,
                    injectedParams = p,
                    authRepository = scope.get(null, null, AuthRepository::class) as AuthRepository,
                )
            }
            26 -> {
                // Nothing is constructed here. The TwoButtonSheet supplied by the caller is
                // returned as is, and the typed getOrNull overload makes a cast unnecessary.
                val p = params.getOrNull<TwoButtonSheet>(TwoButtonSheet::class)
                    ?: throw MissingValueException(HashCombiner.appendClassName(TwoButtonSheet::class.java, StringBuilder("No value found for type '"), '\''), 1)
                p
            }
            27 -> {
                // AnalyticsSource takes the app.userprofile2 TokenStore and the shared HttpClient.
                // Like the other plain services, it needs no params.
                AnalyticsSource(
                    tokenStore = scope.get(null, null, app.userprofile2.TokenStore::class) as app.userprofile2.TokenStore,
                    httpClient = scope.get(null, null, HttpClient::class) as HttpClient,
                )
            }
            28 -> {
                // Five dependencies, all from scope, with none coming from params. HistoryStore,
                // HistoryRepository and HistoryCache are passed under the names cacheMapper,
                // cacheRepository and inMemoryCache.
                ApiClient(
                    remote = scope.get(null, null, UserProfileRepository::class) as UserProfileRepository,
                    httpClient = scope.get(null, null, HttpClient::class) as HttpClient,
                    cacheMapper = scope.get(null, null, HistoryStore::class) as HistoryStore,
                    cacheRepository = scope.get(null, null, HistoryRepository::class) as HistoryRepository,
                    inMemoryCache = scope.get(null, null, HistoryCache::class) as HistoryCache,
                )
            }
            else -> {
                // Like index 27, this uses app.userprofile2.TokenStore, the session's token store.
                // For example, ModuleDefinitions(29) or ModuleDefinitions(-1) both reach this
                // branch.
                AuthManager(
                    session = scope.get(null, null, app.userprofile2.TokenStore::class) as app.userprofile2.TokenStore,
                    remote = scope.get(null, null, UserProfileRepository::class) as UserProfileRepository,
                )
            }
        }
    }
}
