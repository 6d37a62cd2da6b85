/*
 * Each test gets its own AppServer and SessionGraph and reads the session back from TokenStore:
 * the "is_logged_in" flag in its SharedPreferences and "access_token" in its cache. Sign-up always
 * runs in the same order: checkEmail, then the pin the server holds for the email, then signUp.
 * The tests cover password and Google login, wrong pins and passwords, token refresh and its
 * failure, account deletion and push-token upload. Each one checks the stored tokens and flag
 * afterward.
 */
package app.auth3

import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.error.GeneralExceptionModel
import app.push2.AnalyticsSource
import app.util.isHttpBadRequest
import com.elrivel.health.android.features.push_notifications.AppFirebaseMessagingService
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import kotlin.test.assertFailsWith

/** The auth jobs through AuthRepository against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {
    private val server = AppServer()
    private lateinit var graph: SessionGraph
    private val repo get() = graph.repository
    private val email = "ann@example.com"

    /**
     * prefs.target is cast to SharedPreferences, and a missing key reads as false.
     */
    private val loggedIn get() = (graph.tokenStore.prefs.target as SharedPreferences).getBoolean("is_logged_in", false)
    private val accessToken get() = graph.tokenStore.cache.getString("access_token")

    @Before
    fun setUp() {
        graph = SessionGraph(ApplicationProvider.getApplicationContext(), server.start())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private suspend fun signUp(password: String = "secret123") {
        repo.checkEmail(email)
        repo.signUp(email, password, server.pinCodeFor(email)!!)
    }

    @Test
    fun signUpWithPinCodeStartsASession() = runBlocking<Unit> {
        repo.checkEmail(email)
        // The pin is read after resendCode, so it is the one current at that point.
        repo.resendCode(email)
        val pin = server.pinCodeFor(email)!!
        repo.validatePin(email, pin)
        val reply = repo.signUp(email, "secret123", pin)
        assertTrue(reply.isNewUser)
        assertEquals(reply.accessToken, accessToken)
        assertTrue(loggedIn)
    }

    @Test
    fun wrongPinCodeIsABadRequest() = runBlocking<Unit> {
        repo.checkEmail(email)
        // The wrong pin must fail as a bad request, which isHttpBadRequest checks on the
        // exception.
        val e = assertFailsWith<ClientRequestException> { repo.validatePin(email, "0000000") }
        assertTrue(isHttpBadRequest(e))
    }

    @Test
    fun logInWithPasswordStoresTokens() = runBlocking<Unit> {
        signUp()
        // clearSession ends the session from sign-up, so logIn below starts with no tokens.
        repo.clearSession()
        assertFalse(loggedIn)
        assertNull(accessToken)
        val reply = repo.logIn(email, "secret123")
        assertEquals(reply.accessToken, accessToken)
        assertEquals(reply.refreshToken, graph.tokenStore.cache.getString("refresh_token"))
        assertTrue(loggedIn)
    }

    @Test
    fun wrongPasswordIsReportedWithTheServersMessage() = runBlocking<Unit> {
        signUp()
        repo.clearSession()
        val e = assertFailsWith<ClientRequestException> { repo.logIn(email, "wrong-password") }
        // The error has to be emitted before errorFlow is read. The resulting model carries a
        // generic title and the server's message.
        graph.errorReporter.emitError(e)
        val model = withTimeout(5000) { graph.errorReporter.errorFlow.first() }
        assertEquals(GeneralExceptionModel("Something went wrong", "Incorrect email or password"), model)
        assertFalse(loggedIn)
    }

    @Test
    fun forgotPasswordSetsANewOne() = runBlocking<Unit> {
        signUp()
        repo.clearSession()
        repo.resendCode(email)
        // The new pin comes from resendCode. After resetPassword the old password is refused and
        // only the new one logs in.
        repo.resetPassword(email, server.pinCodeFor(email)!!, "another123")
        assertFailsWith<ClientRequestException> { repo.logIn(email, "secret123") }
        repo.logIn(email, "another123")
        assertTrue(loggedIn)
    }

    @Test
    fun expiredAccessTokenIsRefreshed() = runBlocking<Unit> {
        signUp()
        // Only the access token is expired, so the request still gets a 200 after the client
        // refreshes, and the session stays logged in.
        server.expireTokens(email)
        assertEquals(200, graph.client.get("user/activity").status.value)
        assertNotNull(accessToken)
        assertTrue(loggedIn)
    }

    @Test
    fun failedRefreshEndsTheSession() = runBlocking<Unit> {
        signUp()
        // With refreshToo the refresh fails as well, so the request throws and the session is
        // ended.
        server.expireTokens(email, refreshToo = true)
        assertFailsWith<ClientRequestException> { graph.client.get("user/activity") }
        // Waiting for sessionFlow makes sure the session has ended before the flag and token are
        // checked.
        withTimeout(5000) { repo.sessionFlow.first() }
        assertFalse(loggedIn)
        assertNull(accessToken)
    }

    @Test
    fun deleteAccountRemovesItAndEndsTheSession() = runBlocking<Unit> {
        signUp()
        // RemoveUserCall is passed to withContext as the block that runs on Dispatchers.IO.
        // Afterward the same credentials no longer log in.
        withContext(Dispatchers.IO, RemoveUserCall(repo))
        assertFalse(loggedIn)
        assertFailsWith<ClientRequestException> { repo.logIn(email, "secret123") }
    }

    @Test
    fun newPushTokenReachesTheServerAndIsNoLongerPending() = runBlocking<Unit> {
        signUp()
        // Robolectric creates the messaging service, and onNewToken is called on it directly with
        // a new token.
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // Both effects happen asynchronously, so each is polled every 50 ms for up to 5 seconds.
        // First the server must hold the token, then AnalyticsSource must no longer keep
        // "push_token".
        withTimeout(5000) { while (server.pushTokenOf(email) != "fcm-token-1") delay(50) }
        withTimeout(5000) { while (graph.koin.get<AnalyticsSource>().storage.getString("push_token") != null) delay(50) }
    }

    @Test
    fun googleLoginStartsASession() = runBlocking<Unit> {
        // The token is built as an unsigned JWT: the header, the claims and "sig" are each
        // base64url-encoded without padding and joined with dots. repo.login accepts it and
        // reports a new user.
        val claims = """{"email":"$email","email_verified":true}"""
        val token = listOf("""{"alg":"none"}""", claims, "sig").joinToString(".") {
            Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray())
        }
        val reply = repo.login(token)
        assertTrue(reply.isNewUser)
        assertEquals(reply.accessToken, accessToken)
        assertTrue(loggedIn)
    }
}
