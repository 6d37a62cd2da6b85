/*
 * Drives the step pipeline through Robolectric's SensorManager with a registered TYPE_STEP_COUNTER
 * sensor, an AppDatabase and RemoteSource preferences. sendTotal sends a cumulative total whose
 * timestamp grows by one on each call, so no event is dropped as stale. One test covers realtime
 * counting, one covers syncing into Room rows, and the third uploads through an AppServer and a
 * SessionGraph whose Koin context it stops itself.
 */
package app.health.steps

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.activitysync.ActivityRepository
import app.auth3.SessionGraph
import app.encryptedprefs.EncryptedPrefsFactory
import app.prefs.readIntPref
import app.session.flows.ContentRepository
import app.session.flows.LocalStepStore
import app.userprofile2.RemoteSource
import app.userprofile2.getLastStepCount
import com.elrivel.health.android.core.db.AppDatabase
import features.activity.model.RemoteActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import server.AppServer
import steps.StepsEntity
import tracking.StepSensorListener

/** The step pipeline: sensor -> realtime count, sensor -> Room rows -> today's total. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepPipelineTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Properties are initialized in order, so the counter is added to the shadow SensorManager
     * before StepSensor is created below.
     */
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        .also { shadowOf(sensorManager).addSensor(it) }
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "steps.db").build()
    private val settings = RemoteSource(EncryptedPrefsFactory(context, 0))
    private val sensor = StepSensor(context)
    private val tracker = StepCounterTracker(settings, sensor, db.stepDao)
    /**
     * time starts at 0 and is incremented before use, so the first event has timestamp 1.
     */
    private var time = 0L

    @After
    fun close() = db.close()

    private fun sendTotal(total: Int) = shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total.toFloat()))
            .setTimestamp(++time).build()
    )

    /** Runs one sync, answering its single sensor reading with [total]. */
    private fun sync(total: Int) = runBlocking {
        // syncSteps waits for a sensor reading, so it runs on Dispatchers.Default while this
        // thread sends the reading.
        val done = async(Dispatchers.Default) { tracker.syncSteps() }
        // The reading is sent only once a listener has registered, so it is not lost.
        eventually { shadowOf(sensorManager).listeners.isNotEmpty() }
        sendTotal(total)
        withTimeout(5000) { done.await() }
    }

    private fun eventually(check: () -> Boolean) = runBlocking {
        // Idling the main looper lets work posted to the main thread run between checks.
        withTimeout(5000) { while (!check()) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
    }

    @Test
    fun sensorDeltasFeedRealtimeCount() = runBlocking {
        val content = ContentRepository(sensor, settings)
        val listener = StepSensorListener(sensor) { content.onStepsDetected(it) }
        sensorManager.registerListener(listener, sensor.stepSensor, SensorManager.SENSOR_DELAY_UI)
        sendTotal(1000) // baseline
        sendTotal(1012)
        // 1000 sets the baseline and 1012 adds 12. Then 5, which is below 1012, becomes the new
        // baseline, and 8 adds 3, so the total is 12 + 3 = 15.
        sendTotal(5) // counter restarted after a reboot: new baseline, no steps
        sendTotal(8)
        assertEquals(15, content.realtimeSteps.value)
        // The count reaches preferences asynchronously, so the test polls for it.
        eventually { runBlocking { settings.preferences.readIntPref("realtime_steps_count") } == 15 }
        // A new ContentRepository on the same settings reads today's 15 back.
        val restored = ContentRepository(sensor, settings)
        restored.readTodaySteps()
        assertEquals(15, restored.realtimeSteps.value)
    }

    @Test
    fun syncWritesRowsAboveBaseline() = runBlocking {
        val store = LocalStepStore(db.stepDao)
        // observeSteps keeps collecting, so it runs in its own job, which is cancelled at the end.
        val observer = launch(Dispatchers.Default) { store.observeSteps() }
        sync(1200) // first sync only records the baseline
        assertEquals(1200L, settings.preferences.getLastStepCount())
        sync(1500)
        sync(40) // reboot: lower total, no row, new baseline
        assertEquals(40L, settings.preferences.getLastStepCount())
        sync(100)
        val rows = db.stepDao.getStepsBetween(Instant.EPOCH, Instant.now())
        // 1200 only sets the baseline, and 1500 writes a row of 300. Then 40 starts a new baseline
        // without a row, and 100 writes 60, with the rows returned oldest first.
        assertEquals(listOf(300L, 60L), rows.map { it.count })
        assertTrue(rows[0].endTime <= rows[1].startTime)
        // The observed total for today must reach 300 + 60 = 360. first waits until that value
        // arrives.
        withTimeout(5000) { store.steps.first { it.count == 360L && it.day == LocalDate.now() } }
        observer.cancel()
    }

    @Test
    fun activitySyncUploadsStepsAndFetchesTotals() = runBlocking {
        val server = AppServer()
        val graph = SessionGraph(context, server.start())
        try {
            val email = "ann@example.com"
            graph.repository.checkEmail(email)
            graph.repository.signUp(email, "secret123", server.pinCodeFor(email)!!)
            val content = graph.koin.get<ContentRepository>()
            val repository = graph.koin.get<ActivityRepository>()
            val settings = graph.koin.get<RemoteSource>()
            val now = Instant.now()
            // One stored row of 1000 steps that ended a second ago, plus 42 realtime steps. After
            // the sync the uploaded day shows 1000 steps and a distance of 0.78.
            graph.koin.get<AppDatabase>().stepDao.insert(StepsEntity(0, now.minusSeconds(2), ZoneOffset.UTC, now.minusSeconds(1), ZoneOffset.UTC, 1000, 0))
            content.onStepsDetected(42)
            repository.launchSync().join()
            val remote = settings.json.decodeFromString(
                RemoteActivity.serializer(), settings.preferences.getString("remote_activity")!!
            )
            assertEquals(1000, remote.day.steps)
            assertEquals(0.78, remote.day.distance, 1e-9)
            // A successful sync resets the realtime count to 0.
            assertEquals(0, content.realtimeSteps.value)
            assertNotNull(settings.preferences.getString("remote_update_timestamp"))
            // Offline the upload throws: the realtime count is kept for the next sync.
            content.onStepsDetected(5)
            server.stop()
            repository.launchSync().join()
            assertEquals(5, content.realtimeSteps.value)
        } finally {
            stopKoin()
            server.stop()
        }
    }
}
