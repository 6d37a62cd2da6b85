package features

import activity.calendar.ActivityCalendarComponent
import activity.state.ActivityComponent
import activity.state.HealthConnectStatus
import activity.state.PeriodType
import activity.state.StateRefresher
import app.session.flows.LocalStepStore
import app.ui.workouts.PeriodRangeLambda
import activity.state.InjectedParams as ActivityParams
import app.feedback.DismissAction
import app.feedback.FeedbackComponent
import app.feedback.RatingEditing
import app.health.steps.HealthRepository
import app.profile.dialog.ExportViewModel
import app.root.RootComponentImpl
import app.settings.SettingsRepository
import app.settings.WorkoutFilterData
import app.sync.FilterKey
import app.sync.WorkoutsFilterViewModel
import app.sync.fetchDuration
import app.sync.fetchPage
import app.workouts.responses.Filter
import kotlinx.collections.immutable.persistentSetOf
import app.feedback.InjectedParams as FeedbackParams
import app.profile.dialog.InjectedParams as ProfileParams
import app.sync.InjectedParams as WorkoutsParams
import activity.calendar.ComponentDependencies
import activity.calendar.Loaded as CalendarLoaded
import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.activitysync.ActivityRepository
import app.auth3.SessionGraph
import app.deeplink.FriendsDeepLink
import app.deeplink.JoinRef
import app.encryptedprefs.EncryptedPrefsFactory
import app.error.ErrorMapper
import app.health.steps.StepSensor
import app.history.HistoryCache
import app.history.HistoryRepository
import app.history.HistoryStore
import app.model.UserDetails
import app.models.measure.Gender
import app.models.measure.Weight
import app.network.ApiClient
import app.network.requests.ValueMeasurement
import app.personaldata.OnboardingComponent
import app.picker.NotificationSource
import app.session.flows.ContentRepository
import app.units.WeightUnit
import app.userdetails.UserDetailsComponent
import app.userdetails.UserDetailsStatus
import app.userprofile2.RemoteSource
import app.userprofile2.UserProfileRepository
import app.workout.bridge.EventSource
import app.workout.mapper.DateFormatter
import app.workout.webview.WorkoutComponent
import app.workouts.network.ReviewRepository
import app.workouts.responses.WorkoutResponse
import chart.ChartViewModel
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.elrivel.health.android.core.db.AppDatabase
import exercise_list.ExerciseListComponent
import friends.FriendsComponent
import friends.JoinLeaderboardChild
import friends.Loaded
import friends.ReminderPeriod
import friends.SensorReader
import friends.StepCalculator
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import results.ResultModel
import server.AppServer
import workout.WorkoutData
import app.personaldata.InjectedParams as PersonalDataParams
import app.userdetails.InjectedParams as UserDetailsParams
import app.workout.webview.InjectedParams as WorkoutParams
import exercise_list.InjectedParams as ExerciseListParams
import friends.InjectedParams as FriendsParams

/** The Main screen's jobs against the server stand-in, their components built as the features module builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlowsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = AppServer()
    private val graph = SessionGraph(context, server.start())
    private val prefs = EncryptedPrefsFactory(context, 0)
    private val api = ApiClient(UserProfileRepository(prefs), graph.client, HistoryStore(), HistoryRepository(), HistoryCache())
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "steps.db").build()
    private val remote = RemoteSource(prefs)
    private val content = ContentRepository(StepSensor(context), remote)
    private val activity = ActivityRepository(graph.client, remote, content, db.stepDao)
    private val mapper = ErrorMapper(context)
    private val lifecycle = LifecycleRegistry().apply { resume() }
    private fun ctx() = DefaultComponentContext(lifecycle)

    init {
        loadKoinModules(module { factory { p -> ChartViewModel(api, graph.errorReporter, p.get()) } })
    }

    @After
    fun close() {
        db.close()
        stopKoin()
        server.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun signUp(email: String) = runBlocking {
        graph.repository.checkEmail(email)
        graph.repository.signUp(email, "secret-pass", server.pinCodeFor(email)!!)
        api.loadProfile()
    }

    @Test
    fun anInviteJoinsTheLeaderboardAndTheFriendsActivityOpens() {
        val ann = signUp("ann@example.org")
        val bob = signUp("bob@example.org")
        val link = FriendsDeepLink(JoinRef(ann.refCode!!))
        val friends = FriendsComponent(NotificationSource(), api, SensorReader(), graph.errorReporter, StepCalculator(), mapper, FriendsParams(ctx(), {}, link))
        waitUntil { friends.stateStore.value.child != null && friends.state.value.status == Loaded }
        assertEquals("https://deeplinks.example/friends?join=${bob.refCode}", friends.state.value.refCodeUrl)
        (friends.stateStore.value.child!!.instance as JoinLeaderboardChild).component.join()
        waitUntil { friends.stateStore.value.child == null && friends.state.value.periodTypesWithFriends[ReminderPeriod.WEEK]!!.size == 2 }

        val annRow = friends.state.value.friendsForPeriod.single { !it.isMe }
        val details = UserDetailsComponent(UserDetailsParams(UserDetails(annRow.userId, annRow.username), ctx(), {}), activity, graph.errorReporter, mapper)
        waitUntil { details.state.value.status == UserDetailsStatus.Loaded }
        assertEquals("0", details.state.value.workoutsCompleted)
    }

    @Test
    fun aWorkoutStartsPlaysFinishesAndShowsInTheCalendar() {
        signUp("cy@example.org")
        val reviews = ReviewRepository(graph.client)
        val workouts = runBlocking { reviews.fetchWorkouts() }
        var started: Pair<Long, String>? = null
        fun list(w: WorkoutResponse) = ExerciseListComponent(
            ExerciseListParams(ctx(), WorkoutData(w), {}, { _, _ -> }, { id, url -> started = id to url }, {}, {}),
            graph.errorReporter, DateFormatter(), reviews,
        )
        // Without a subscription the server refuses a subscription-only workout; the error is reported.
        val error = CoroutineScope(Dispatchers.Default).async { graph.errorReporter.errorFlow.first() }
        list(workouts.first { it.subscriptionOnlyAccess }).finishWorkout()
        waitUntil { error.isCompleted }
        assertNull(started)
        val free = workouts.first { !it.subscriptionOnlyAccess }
        list(free).finishWorkout()
        waitUntil { started != null }

        var results: ResultModel? = null
        val bridge = EventSource(Json)
        val player = WorkoutComponent(bridge, reviews, activity, DateFormatter(), WorkoutParams(ctx(), started!!.first, started!!.second) { results = it })
        waitUntil { player.state.value.url?.endsWith("suppressFinish=true") == true }
        bridge.postMessage("""{"type":"indexUpdated","index":2}""")
        waitUntil { runBlocking { reviews.fetchWorkouts() }.first { it.id == free.id }.circles.sumOf { c -> c.exercises.count { it.completed } } == 2 }
        bridge.postMessage("""{"type":"willShowTrainingSummary"}""")
        waitUntil { results != null }
        assertEquals(2, results!!.completedExercises)
        val feedback = FeedbackComponent(context, HealthRepository(context), reviews, FeedbackParams(ctx(), results!!) {})
        feedback.setRating(4, RatingEditing)
        feedback.sendFeedback()
        waitUntil { feedback.state.value.feedback.state == DismissAction }

        val calendar = ActivityCalendarComponent(graph.errorReporter, mapper, activity, api, content, remote, ComponentDependencies(ctx()) {})
        waitUntil { calendar.state.value.status == CalendarLoaded }
        assertEquals("1", calendar.state.value.workoutsCompleted)
    }

    @Test
    fun theWorkoutsTabFiltersRemembersTheChoiceAndStartsAndFinishesAWorkout() {
        signUp("eve@example.org")
        val settings = SettingsRepository(prefs, Json)
        val opened = mutableListOf<WorkoutData>()
        fun tab() = WorkoutsFilterViewModel(graph.errorReporter, settings, api, ReviewRepository(graph.client), DateFormatter(), mapper,
            WorkoutsParams(ctx(), { opened += it }, {}, {}))
        val vm = tab()
        waitUntil { vm.state.value.workouts.size == 3 && vm.state.value.allLevels.size == 3 }
        vm.selectCategory(Filter("cardio", "Cardio"))
        assertEquals(listOf(2L), vm.state.value.workouts.map { it.id })
        vm.selectCategory(WorkoutsFilterViewModel.DEFAULT_FILTER)
        vm.setFilters(FilterKey.LEVEL, persistentSetOf("beginner", "advanced"))
        vm.setFilters(FilterKey.DURATION, persistentSetOf("long"))
        vm.applyFilters()
        assertEquals(listOf(3L), vm.state.value.workouts.map { it.id })
        waitUntil { settings.getSelectedFilters() == WorkoutFilterData(setOf("beginner", "advanced"), setOf("long")) }
        val next = tab()
        waitUntil { next.state.value.workouts.map { it.id } == listOf(3L) }

        runBlocking { vm.fetchDuration(vm._allWorkouts.first { it.id == 1L }) }
        waitUntil { opened.size == 1 }
        assertEquals(1L to true, opened[0].workout.id to (opened[0].url != null))
        runBlocking { vm.fetchPage() }
        waitUntil { opened.size == 2 }
        assertEquals(true, opened[1].result != null)
    }

    @Test
    fun theProfileRefreshesDeletesTheAccountAndLogsOut() {
        signUp("fay@example.org")
        fun profile() = ExportViewModel(graph.errorReporter, api, graph.repository, HealthRepository(context), UserProfileRepository(prefs), ProfileParams(ctx(), {}, {}))
        val tab = profile()
        waitUntil { tab.state.value.profile?.email == "fay@example.org" }
        tab.refresh()
        waitUntil { !tab.state.value.isRefreshing }
        runBlocking { tab.export() }
        waitUntil { RootComponentImpl.eventChannelConfig.tryReceive().isSuccess }
        // The account is gone: its email is free again (checkEmail answers 409 for a taken one).
        runBlocking { graph.repository.checkEmail("fay@example.org") }

        signUp("gus@example.org")
        profile().confirm()
        waitUntil { graph.manager.getStoredTokens() == null }
    }

    @Test
    fun theActivityTabShowsTheServerTotalsPlusTheStepsNotYetUploaded() {
        signUp("hal@example.org")
        val tab = ActivityComponent(HealthRepository(context), LocalStepStore(db.stepDao), activity, content, graph.errorReporter, ActivityParams(ctx()) {})
        tab.checkHealthConnectStatus()
        assertEquals(HealthConnectStatus.Unavailable, tab.state.value.permissions.healthConnectStatus)
        runBlocking { StateRefresher(tab).refresh() }
        waitUntil { tab.state.value.remoteActivityData != null }
        content.onStepsDetected(120)
        waitUntil { tab.state.value.steps == "120" }
        PeriodRangeLambda(tab, 1)(PeriodType.ONE_WEEK.ordinal)
        assertEquals(PeriodType.ONE_WEEK, tab.state.value.activityPeriodType)
    }

    @Test
    fun personalDataIsSavedAndRolledBackWhenTheServerFails() {
        signUp("dee@example.org")
        val personal = OnboardingComponent(graph.errorReporter, HistoryRepository(), HistoryCache(), api, PersonalDataParams(ctx(), {}, {}))
        personal.navigator.onWeightChanged(Weight(82, WeightUnit.Kilogram, 5))
        waitUntil { runBlocking { api.loadProfile() }.weight == ValueMeasurement(82, 5, "Kilogram") }
        waitUntil { personal.state.value.weight == Weight(82, WeightUnit.Kilogram, 5) }

        server.stop()
        val before = personal.state.value.gender
        personal.navigator.onGenderChanged(if (before == Gender.Female) Gender.Male else Gender.Female)
        waitUntil { personal.state.value.gender == before }
    }
}
