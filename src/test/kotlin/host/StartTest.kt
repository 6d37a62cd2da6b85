/*
 * Drives the whole app on the HostRunner host. Each test may sign a fresh account up on
 * HostRunner.server, starts RootActivity through start(), then reads or drives the root component
 * that StartApp.rootComponent takes from the activity. Network replies, coroutine work and
 * navigation are awaited with waitFor, which runs the main looper and sleeps in turns until a
 * probe returns non-null. The Koin graph read through GlobalContext is never started here, so it
 * is the one the app's own start-up built; tearDown stops it so the next test's App can build a
 * new one.
 */
package host

import android.app.Activity
import activity.state.HealthConnectActivityData
import activity.state.RequestPermissions
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.meters
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.feedback.FeedbackComponent
import app.resources.Strings
import app.resources.localizedString
import app.userprofile2.RemoteSource
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.elrivel.health.android.core.db.AppDatabase
import com.elrivel.health.android.core.utils.health.StepCounterWorker
import features.main.navigation.Activity as ActivityTab
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.core.parameter.parametersOf
import org.robolectric.shadows.SensorEventBuilder
import results.ResultModel
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthRepository
import app.network.ApiClient
import app.ui.ComposeSemantics
import app.root.MainConfig
import app.session.flows.ContentRepository
import app.root.PaywallConfig
import app.root.RootChild
import app.root.RootConfig
import app.root.WelcomeConfig
import com.elrivel.health.android.features.root.RootActivity
import deeplink.DeeplinkTarget
import deeplink.JoinRef
import features.main.navigation.Child
import features.main.navigation.Profile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rootcomponent.RootContent
import java.util.UUID

/** The app as the start command runs it: App from the manifest, then RootActivity, against the server stand-in. */
@RunWith(HostRunner::class)
class StartTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, not a stored value: each read takes the current global Koin, which tearDown stops,
     * so it must not be kept across tests.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The friends deep link; friendsLinkReachesHomeWithItsJoinCode expects its join parameter to
     * arrive as JoinRef("AB12CD") inside MainConfig.
     */
    private val link = Uri.parse("https://deeplinks.example/friends?join=AB12CD")

    /**
     * Without stopping Koin here, the next test's App would try to start Koin while one is already
     * running, which Koin rejects.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * setData(null) leaves the intent without data, so start() is a plain launch. With saved,
     * setup(saved) hands the bundle to the activity as a recreation would. The final idle runs
     * what start-up posted to the main looper, so callers read the stack after that work has run.
     */
    private fun start(uri: Uri? = null, saved: Bundle? = null): ActivityController<RootActivity> {
        val intent = Intent(context, RootActivity::class.java).setData(uri)
        return Robolectric.buildActivity(RootActivity::class.java, intent).let { if (saved == null) it.setup() else it.setup(saved) }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Configurations from bottom to top, for example [MainConfig(null), PaywallConfig] when the
     * paywall sits above home.
     */
    private fun stackOf(controller: ActivityController<RootActivity>): List<RootConfig> =
        StartApp.rootComponent(controller.get()).stack.value.items.map { it.configuration }

    /**
     * Each call signs up a new random address, so accounts never clash between tests or between
     * two calls in one test. A given flag is written straight into the preferences behind the
     * profile repository's userRef, with commit so it is written synchronously before start();
     * null leaves the flag as the account has it.
     */
    private fun logIn(subscriptionIsActive: Boolean? = null): String {
        val email = "${UUID.randomUUID()}@example.com"
        StartApp.signUp(email)
        subscriptionIsActive?.let {
            (koin.get<ApiClient>().profileRepository.userRef.target as SharedPreferences).edit().putBoolean("subscriptionIsActive", it).commit()
        }
        return email
    }

    /**
     * While the activity lives there is exactly one network callback and a step sensor listener;
     * after destroy there must be none of either.
     */
    @Test
    fun freshInstallStartsLoggedOutAndDestroyReleasesTheCallbacks() {
        val controller = start()
        assertEquals(listOf(WelcomeConfig), stackOf(controller))
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
        val sensor = koin.get<ContentRepository>().stepSensor
        assertNotNull(sensor.listener)
        controller.pause().stop().destroy()
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
        assertNull(sensor.listener)
    }

    @Test
    fun loggedInStartIsHomeWithThePaywallAboveItUntilTheSubscriptionIsActive() {
        // No subscription flag is set for this account, so home comes up with the paywall above
        // it.
        logIn()
        assertEquals(listOf(MainConfig(null), PaywallConfig), stackOf(start()))
        // A second, new account with the flag set to true: now home is the only entry.
        logIn(subscriptionIsActive = true)
        val controller = start()
        assertEquals(listOf<RootConfig>(MainConfig(null)), stackOf(controller))
        // The root's content shows the Workouts tab's list above the tab bar.
        val screen = ComposeSemantics { RootContent(StartApp.rootComponent(controller.get())) }
        // waitFor needs a non-null value, so true.takeIf turns the condition into true or null;
        // the texts appear only once the content has loaded.
        waitFor { true.takeIf { screen.texts().containsAll(listOf("Full Body Start", "Workouts", "Profile")) } }
    }

    @Test
    fun logInWithoutASubscriptionOpensThePaywall() {
        // The account stays on the server while clearSession ends it locally, so the Welcome and
        // LogIn screens can sign back in with the same email and StartApp.PASSWORD.
        val email = logIn()
        runBlocking { koin.get<AuthRepository>().clearSession() }
        val controller = start()
        val root = StartApp.rootComponent(controller.get())
        (root.stack.value.active.instance as RootChild.Welcome).component.onLogInClick()
        // The cast right after the click holds only if the click pushed LogIn before returning.
        val logIn = (root.stack.value.active.instance as RootChild.LogIn).component
        logIn.onEmailChange(TextFieldValue(email))
        logIn.onPasswordChange(TextFieldValue(StartApp.PASSWORD))
        logIn.onSignInClick()
        // Without a subscription flag, a successful sign-in ends at home with the paywall on top.
        waitFor { true.takeIf { stackOf(controller) == listOf(MainConfig(null), PaywallConfig) } }
    }

    @Test
    fun failedRefreshEndsTheSessionAndTheNextStartIsLoggedOut() {
        // Ends the session from inside: once tokens can no longer be renewed, a refresh drops the
        // app to Welcome, and a new start stays logged out.
        val email = logIn()
        val controller = start()
        // Waiting until the profile load has stored subscriptionIsActive means start-up's own
        // requests are done before the tokens expire, so the failure comes from the refresh below.
        waitFor { koin.get<ApiClient>().profileRepository.userRef.getBooleanOrNull("subscriptionIsActive") }
        // first() is the bottom of the stack, Main, even with a paywall above it, since this
        // account has no subscription flag.
        val main = (StartApp.rootComponent(controller.get()).stack.value.items.first().instance as RootChild.Main).component
        main.navigator.navigate(Profile)
        // refreshToo = true expires the refresh token as well, so the app cannot get a new access
        // token.
        HostRunner.server.expireTokens(email, refreshToo = true)
        // Pull to refresh on the Profile tab, which ending the session destroys.
        (main.navigator.childStack.value.active.instance as Child.ProfileChild).component.refresh()
        waitFor { true.takeIf { stackOf(controller) == listOf(WelcomeConfig) } }
        // A new activity after the session ended.
        assertEquals(listOf(WelcomeConfig), stackOf(start()))
    }

    @Test
    fun friendsLinkReachesHomeWithItsJoinCode() {
        logIn(subscriptionIsActive = true)
        // With an active subscription the link goes straight to home, carrying its join code as
        // the deep-link target.
        assertEquals(listOf<RootConfig>(MainConfig(DeeplinkTarget(JoinRef("AB12CD")))), stackOf(start(link)))
    }

    @Test
    fun recreationIgnoresTheHandledLink() {
        logIn(subscriptionIsActive = true)
        // start(link) is used here only for the state it saves.
        val saved = Bundle().also { start(link).saveInstanceState(it) }
        // Only the activity's own record that the link was handled is kept, not the saved stack.
        val registry = "androidx.lifecycle.BundlableSavedStateRegistry.key"
        val handled = saved.getBundle(registry)!!.getBundle("SAVED_DEEP_LINK_STATE")!!
        assertTrue(handled.getBoolean("DEEP_LINK_HANDLED"))
        // The new bundle holds nothing but the handled flag; since the stack comes out as
        // MainConfig(null), that flag alone keeps the same link from being applied again.
        val recreated = start(link, bundleOf(registry to bundleOf("SAVED_DEEP_LINK_STATE" to handled)))
        assertEquals(listOf<RootConfig>(MainConfig(null)), stackOf(recreated))
    }

    @Test
    fun continueWithGoogleThatTheUserCancelsStaysLoggedOut() {
        val controller = start()
        val activity = controller.get()
        val welcome = (StartApp.rootComponent(activity).stack.value.active.instance as RootChild.Welcome).component
        welcome.onContinueWithGoogleClick(activity)
        // waitFor returns the picker once the click has started it for a result; receiveResult
        // with its intent delivers the cancellation to the waiting caller.
        val picker = waitFor { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        // Loading ending shows the cancellation was handled; the stack then must still be Welcome.
        waitFor { true.takeIf { !welcome.state.value.isLoading } }
        assertEquals(listOf(WelcomeConfig), stackOf(controller))
    }

    @Test
    fun theDevicesStepCounterCountsAndTheScheduledStepWorkStoresItsSteps() {
        logIn(subscriptionIsActive = true)
        val main = (StartApp.rootComponent(start().get()).stack.value.active.instance as RootChild.Main).component
        main.navigator.navigate(ActivityTab)
        val activity = (main.navigator.childStack.value.active.instance as Child.ActivityChild).component
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Gives each event a strictly rising timestamp: 1, 2, 3.
        var time = 0L
        // The step counter reports a running total, so each reading is the total so far, not a
        // step count.
        fun read(total: Int) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)!!)
                .setValues(floatArrayOf(total.toFloat())).setTimestamp(++time).build()
        )
        read(1000)
        read(1040)
        // 1040 − 1000 = 40 steps since the first reading.
        waitFor { true.takeIf { activity.state.value.realtimeSteps == 40 } }
        // The start's own sync took the first reading as its baseline.
        waitFor { koin.get<RemoteSource>().preferences.getString("last_sync_zone_id") }

        // The step work waits in WorkManager; it runs as WorkManager runs it, through the app's worker factory.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("step_counter_sync").get().single()
        // The work is only queued; nothing has run it yet.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The hand-built worker's WorkerParameters run on this single thread; it is shut down at
        // the end.
        val executor = Executors.newSingleThreadExecutor()
        // The Application is a Configuration.Provider, so this is the factory WorkManager itself
        // would use, with the app's dependencies.
        val factory = (context as Configuration.Provider).workManagerConfiguration.workerFactory
        // Built from the queued work's id and tags, with no input and both counts at 0; the
        // progress and foreground updaters throw, so the test fails if the worker reports either.
        val params = WorkerParameters(
            work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor),
            factory, ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        val worker = factory.createWorker(context, StepCounterWorker::class.java.name, params) as CoroutineWorker
        runBlocking {
            // doWork runs on Dispatchers.Default so this thread stays free to wait; the worker
            // adds its own sensor listener beside the Activity tab's, and only when there are two
            // is the next reading sent.
            val result = async(Dispatchers.Default) { worker.doWork() }
            waitFor { true.takeIf { shadowOf(sensors).listeners.size == 2 } }
            read(1100)
            assertEquals(ListenableWorker.Result.success(), result.await())
        }
        val rows = runBlocking { koin.get<AppDatabase>().stepDao.getStepsBetween(Instant.EPOCH, Instant.now()) }
        // One row of 100 steps: 1100 − 1000, counted from the baseline the start-up sync took.
        assertEquals(listOf(100L), rows.map { it.count })
        executor.shutdown()
    }

    /**
     * Records put straight into the Health Connect client feed the Activity tab; a workout result
     * writes calories back; switching health sync off on Profile brings the permission request
     * back.
     */
    @Test
    fun healthConnectAnswersTheActivityTabTheResultsAndTheProfilesSwitch() {
        logIn(subscriptionIsActive = true)
        val controller = start()
        val root = StartApp.rootComponent(controller.get())
        val main = (root.stack.value.active.instance as RootChild.Main).component
        val health = W1.b_2.b(context)
        // Midnight today in UTC: records 1 to 60 s after it count as today, the one 60 s to 1 s
        // before it does not.
        val from = LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC)
        runBlocking {
            health.insertRecords(listOf(
                StepsRecord(from.plusSeconds(1), null, from.plusSeconds(60), null, 800, Metadata.manualEntry()),
                DistanceRecord(from.plusSeconds(1), null, from.plusSeconds(60), null, 600.0.meters, Metadata.manualEntry()),
                StepsRecord(from.minusSeconds(60), null, from.minusSeconds(1), null, 5000, Metadata.manualEntry()),
            ))
        }
        main.navigator.navigate(ActivityTab)
        val activity = (main.navigator.childStack.value.active.instance as Child.ActivityChild).component
        activity.checkHealthConnectStatus()
        // 800 steps and 600 m as 0.6, so distance is in kilometres; the 5000 steps from before
        // midnight are not counted.
        waitFor { true.takeIf { activity.state.value.healthConnectActivityData == HealthConnectActivityData(800, 0.6f) } }

        // A finished workout's results write it to Health Connect.
        val result = ResultModel(250.0, 1200, 80, 0.8, 0.9, 12, 30, true)
        // Only resolving the component with a resumed lifecycle is needed for it to write the
        // result; no method is called on it.
        koin.get<FeedbackComponent> {
            parametersOf(app.feedback.InjectedParams(DefaultComponentContext(LifecycleRegistry().apply { resume() }), result, {}))
        }
        // singleOrNull stays null while there is no record or more than one, so this waits for
        // exactly one.
        val burned = waitFor {
            runBlocking { health.readRecords(ReadRecordsRequest(ActiveCaloriesBurnedRecord::class, TimeRangeFilter.after(Instant.EPOCH))) }.records.singleOrNull()
        }
        assertEquals(250.0, burned.energy.inKilocalories, 1e-9)

        main.navigator.navigate(Profile)
        val profile = (main.navigator.childStack.value.active.instance as Child.ProfileChild).component
        // Waiting for the enabled state first means the click below is seen switching it off, not
        // the first load.
        waitFor { true.takeIf { profile.state.value.isHealthConnectEnabled } }
        // The click goes through the rendered content, found by its localized label, not through
        // the component.
        ComposeSemantics { RootContent(root) }.click(localizedString(Strings.healthSync))
        waitFor { true.takeIf { !profile.state.value.isHealthConnectEnabled } }
        activity.checkHealthConnectStatus()
        // as? keeps waitFor trying until the status is a RequestPermissions.
        waitFor { activity.state.value.permissions.healthConnectStatus as? RequestPermissions }
    }

    /**
     * Up to 100 rounds of probe, 100 ms of looper time and a 20 ms real sleep: about 10 s of
     * looper time and at least 2 s of real time. The real sleep lets network and background
     * threads progress; the first non-null value is returned, so tests can wait and read in one
     * call.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(100) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
