/*
 * Each test starts an AppServer, builds a SessionGraph against its URL and takes ApiClient from
 * that graph's Koin. tearDown stops Koin and the server, so every test begins with a new graph and
 * a new server. Most tests sign up through the repository first, because the profile calls need a
 * session. The assertions check what the server sends back and also what the client keeps locally.
 */
package apiclient

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.AccountSource
import app.account.AuthSource
import app.auth3.SessionGraph
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import app.network.requests.ValueMeasurement
import app.units.HeightUnit
import app.units.WeightUnit
import com.elrivel.health.android.BuildConfig
import friends.fetchInvitedFriends
import friends.joinFriend
import io.ktor.client.plugins.ClientRequestException
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import kotlin.test.assertFailsWith

/** Profile, personal data, friends and min version through ApiClient and AccountSource against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientTest {
    private val server = AppServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var graph: SessionGraph
    private lateinit var api: ApiClient

    @Before
    fun setUp() {
        // server.start() returns the URL that becomes server_url. SessionGraph starts a global
        // Koin, so stopKoin in tearDown has to run before the next test builds one.
        graph = SessionGraph(context, server.start())
        api = graph.koin.get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private suspend fun signUp(email: String) {
        graph.repository.checkEmail(email)
        // The pin is read after checkEmail. A null pin makes the !! throw.
        graph.repository.signUp(email, "secret123", server.pinCodeFor(email)!!)
    }

    @Test
    fun refreshStoresTheProfile() = runBlocking<Unit> {
        signUp("ann@example.com")
        api.refresh()
        assertEquals(false, api.profileRepository.userRef.getBooleanOrNull("subscriptionIsActive"))
        val profile = api.profileRepository.observeUser().first()
        assertEquals("ann@example.com", profile.email)
        // The referral code is 8 characters long, and refresh keeps a copy under "refCode" in
        // preferences.
        assertEquals(8, profile.refCode!!.length)
        assertEquals(profile.refCode, api.preferences.storage.read("refCode"))
    }

    @Test
    fun updatedPersonalDataComesBackWithTheProfile() = runBlocking<Unit> {
        signUp("ann@example.com")
        api.updateProfile("Ann", Gender.Female, 31, Weight(60, WeightUnit.Kilogram, 5), Height(170, HeightUnit.Centimeters))
        // Only age is passed here, so the assertions below show that the other fields keep their
        // earlier values: name and gender stay the same and age becomes 32.
        api.updateProfile(age = 32)
        api.refresh()
        val profile = api.dataSource.authFlow().first()!!
        assertEquals(listOf("Ann", "Female", 32), listOf(profile.username, profile.gender, profile.age))
        assertEquals(ValueMeasurement(60, 5, "Kilogram"), profile.weight)
        // The Height was given with no fraction, and it comes back with 0 as the second value.
        assertEquals(ValueMeasurement(170, 0, "Centimeters"), profile.height)
    }

    @Test
    fun joiningByReferralCodeAddsBothToTheLeaderboard() = runBlocking<Unit> {
        signUp("bob@example.com")
        api.updateProfile(username = "Bob")
        val bobCode = api.loadProfile().refCode!!
        // The second sign-up makes Ann the session user, so the join calls below are made as Ann.
        signUp("ann@example.com")
        // An unknown code must fail with a client error before the valid code is tried.
        assertFailsWith<ClientRequestException> { api.joinFriend("NOSUCHCODE") }
        api.joinFriend(bobCode)
        val board = api.fetchInvitedFriends().weekPeriod
        assertEquals(setOf("ann@example.com", "bob@example.com"), board.map { it.email }.toSet())
        assertEquals("ann@example.com", board.single { it.isMe }.email)
        assertEquals("Bob", board.single { !it.isMe }.username)
    }

    @Test
    fun newerMinVersionAsksForAnUpdate() = runBlocking<Unit> {
        // This test needs no session: it builds AuthSource and AccountSource directly on the
        // graph's client.
        val auth = AuthSource()
        val account = AccountSource(graph.client, auth)
        account.loadMinVersion()
        // Under the server's default minimum version the state stays false. Raising the minimum to
        // one above BuildConfig.VERSION_CODE turns it true, and the reply carries that code as a
        // string.
        assertFalse(auth.state.value)
        server.minVersionCode = BuildConfig.VERSION_CODE + 1
        assertEquals((BuildConfig.VERSION_CODE + 1).toString(), account.loadMinVersion().minVersionCode)
        assertTrue(auth.state.value)
    }

    @Test
    fun unreachableServerIsReportedAsAnErrorAndAConnectionChange() = runBlocking<Unit> {
        signUp("ann@example.com")
        // UNDISPATCHED starts both collectors right away, so they subscribe before the server
        // stops and neither can miss its single emission.
        val error = async(start = CoroutineStart.UNDISPATCHED) { api.errors.observe().first() }
        val online = async(start = CoroutineStart.UNDISPATCHED) { api.connection.changes().first() }
        server.stop()
        assertFailsWith<IOException> { api.refresh() }
        withTimeout(5000) {
            assertTrue(error.await() is IOException)
            assertFalse(online.await())
        }
    }
}
