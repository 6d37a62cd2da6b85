package app.health.steps

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.session.flows.LocalStepStore
import com.elrivel.health.android.core.db.AppDatabase
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import steps.StepsEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepPipelineTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "steps-test.db")
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun roomRowsReachLocalStepStore() = runBlocking {
        val store = LocalStepStore(db.stepDao)
        val job = launch { store.observeSteps() }
        val now = Instant.now()
        val startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()
        db.stepDao.insert(StepsEntity(0, startOfDay.minusSeconds(60), null, startOfDay, null, 7, 0))
        db.stepDao.insert(StepsEntity(0, startOfDay, ZoneOffset.UTC, now, ZoneOffset.UTC, 300, 1))
        withTimeout(5000) { store.steps.first { it.count == 300L } }
        job.cancel()
        val rows = db.stepDao.getStepsBetween(startOfDay, now)
        assertEquals(listOf(300L), rows.map { it.count })
        assertEquals(ZoneOffset.UTC, rows[0].startZoneOffset)
    }
}
