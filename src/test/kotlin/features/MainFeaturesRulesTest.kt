/*
 * Checks rules in the Main features' state classes without a server: how activity totals combine
 * remote data with steps not yet uploaded, and how periods map to instants and labels. It also
 * covers when feedback is valid, how an invite link survives config serialization and picks the
 * first sheet, and how the workout page's JSON messages become typed messages.
 */
package features

import activity.state.ActivityState
import android.app.Application
import activity.state.HealthConnectActivityData
import activity.state.OneDay
import activity.state.Period
import activity.state.PeriodType
import activity.state.Permissions
import app.deeplink.FriendsDeepLink
import app.deeplink.JoinRef
import app.feedback.FeedbackState
import app.feedback.RatingEditing
import app.model.UserDetails
import app.userdetails.UserDetailsState
import app.userdetails.UserDetailsStatus
import app.workout.bridge.EventSource
import app.workout.model.MessageFromJS
import app.workout.model.MessageType
import features.activity.model.RemoteActivity
import features.activity.model.RemoteActivityForPeriod
import features.main.navigation.ConfigSerializers
import features.main.navigation.Friends
import friends.JoinLeaderboard
import friends.StepCalculator
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainFeaturesRulesTest {
    /**
     * One day and one week of remote activity with a streak of 3, shared by the activity and
     * friend-details tests.
     */
    private val activity = RemoteActivity(
        day = RemoteActivityForPeriod(steps = 1000, distance = 0.78, walkEnergy = 40.0, totalEnergy = 40.0),
        week = RemoteActivityForPeriod(steps = 9000, distance = 7.02, workouts = 2, walkEnergy = 360.0, workoutsEnergy = 120.0, totalEnergy = 480.0),
        workoutStreak = 3,
    )

    @Test
    fun activityTotalsAddTheStepsNotYetUploaded() {
        val today = ActivityState(
            OneDay(LocalDate.of(2026, 3, 5)), PeriodType.TODAY, Permissions(), activity, false, 3, 500,
            HealthConnectActivityData(0, 0f),
        )
        // For today the asserted figures are remote plus realtime: 1000 + 500 = 1500 steps, 0.78
        // becomes 1.17 and 40 energy becomes 60.0. So the 500 pending steps add 0.39 distance and
        // 20 energy here.
        assertEquals(listOf("1500", "1.17", "60.0", "60.0", "0.0", "0"),
            listOf(today.steps, today.distance, today.totalEnergy, today.walkEnergy, today.workoutEnergy, today.workoutsCompleted))
        // With realtime steps set to 0, the week figures equal the remote week figures exactly.
        val week = today.copy(activityPeriodType = PeriodType.ONE_WEEK, realtimeSteps = 0)
        assertEquals(listOf("9000", "480.0", "120.0", "2"), listOf(week.steps, week.totalEnergy, week.workoutEnergy, week.workoutsCompleted))
        assertEquals(3, week.streak)
    }

    @Test
    fun periodsSpanWholeUtcDays() {
        val day = OneDay(LocalDate.of(2026, 3, 5))
        // A day's range ends at 23:59 of the same UTC day, not at the following midnight.
        assertEquals(Instant.parse("2026-03-05T00:00:00Z") to Instant.parse("2026-03-05T23:59:00Z"), day.range)
        assertEquals("5 Mar - 11 Mar", Period(LocalDate.of(2026, 3, 5), LocalDate.of(2026, 3, 11)).period)
    }

    @Test
    fun friendDetailsShowTheSelectedPeriod() {
        val state = UserDetailsState(UserDetails(7, "ann"), OneDay(LocalDate.now()), PeriodType.TODAY, activity, UserDetailsStatus.Loaded, false)
        assertEquals("1000" to "0.78", state.steps to state.distance)
        val week = state.copy(activityPeriodType = PeriodType.ONE_WEEK)
        assertEquals(listOf("9000", "7.02", "2"), listOf(week.steps, week.distance, week.workoutsCompleted))
    }

    @Test
    fun feedbackNeedsStarsOrAMessageOfTenTo300Characters() {
        // Any star count above zero is valid even with an empty message. With zero stars the
        // message must be 10 to 300 characters: "too short" has 9 and "long enough" has 11. The
        // ten-space case shows that blank text does not count.
        fun valid(stars: Int, message: String) = FeedbackState(stars, message, false, RatingEditing).isValid
        assertTrue(valid(1, ""))
        assertFalse(valid(0, "too short"))
        assertTrue(valid(0, "long enough"))
        assertFalse(valid(0, "x".repeat(301)))
        assertFalse(valid(0, "          "))
    }

    @Test
    fun anInviteLinkOpensFriendsWithTheJoinSheetAndSurvivesSavedState() {
        val link = FriendsDeepLink(JoinRef("K7QX2M9A"))
        val json = Json.encodeToString(ConfigSerializers.serializer(), Friends(link))
        assertEquals(Friends(link), Json.decodeFromString(ConfigSerializers.serializer(), json))
        // initialSheet opens the join sheet only when the link carries a join code.
        assertEquals(JoinLeaderboard("K7QX2M9A"), StepCalculator().initialSheet(link))
        assertNull(StepCalculator().initialSheet(FriendsDeepLink(null)))
    }

    @Test
    fun theWorkoutPageMessagesReachTheComponent() = runBlocking {
        val bridge = EventSource(Json)
        bridge.postMessage("""{"type":"indexUpdated","index":3}""")
        bridge.postMessage("""{"type":"willShowTrainingSummary"}""")
        // messages yields messages in posting order: indexUpdated maps to INDEX_CHANGED with its
        // index, and willShowTrainingSummary maps to FINISH with no index.
        assertEquals(MessageFromJS(MessageType.INDEX_CHANGED, 3), bridge.messages.first())
        assertEquals(MessageFromJS(MessageType.FINISH), bridge.messages.first())
    }
}
