/*
 * Walks the restore-password flow from start to finish on top of AuthFlowHarness. It first signs
 * up an account, then resolves RestorePasswordComponent from the harness's Koin graph and calls
 * the handlers of whichever child is active: email, PIN, then new password. Transitions finish
 * asynchronously, so each one is awaited with h.waitUntil before the next child is cast. Two
 * closing logins show that the server accepts the new password and rejects the old one.
 */
package restorepassword

import androidx.compose.ui.text.input.TextFieldValue
import app.component.LifecycleComponent
import app.component.onCodeChange
import app.component.onResendClick
import app.resetpassword.NewPasswordComponent
import auth.AuthFlowHarness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RestorePasswordFlowTest {
    private val h = AuthFlowHarness()

    @After
    fun tearDown() = h.close()

    @Test
    fun setsANewPasswordWithTheMailedPin() {
        val email = "ann@example.com"
        h.signUp(email, "password1")
        var left = false
        // The callback in InjectedParams sets left, which is the only signal the test has that the
        // flow has finished.
        val restore = h.graph.koin.get<RestorePasswordComponent> { parametersOf(InjectedParams(h.componentContext) { left = true }) }
        // Reads the stack on every call, so the result always reflects the latest transition
        // rather than a cached child.
        fun active() = (restore.stack.value.active.instance as RestorePasswordNavigator.Child).component

        val enterEmail = active() as EnterEmail
        enterEmail.onEmailChange(TextFieldValue(email))
        enterEmail.onContinueClick()
        h.waitUntil { active() is LifecycleComponent }

        // A new code can be asked for once the 60 s countdown has run out.
        val otp = active() as LifecycleComponent
        val firstPin = h.server.pinCodeFor(email)
        otp.onResendClick()
        // A resend while the countdown is still running leaves the server's PIN unchanged.
        assertEquals(firstPin, h.server.pinCodeFor(email))
        h.waitUntil { otp.state.value.noTimeLeft }
        otp.onResendClick()
        // An accepted resend restarts the countdown above 50 seconds, so waiting for that makes
        // sure the new PIN exists before it is read.
        h.waitUntil { otp.state.value.totalTimeForResendInSeconds > 50 }
        otp.onCodeChange(h.server.pinCodeFor(email)!!)
        h.waitUntil { active() is NewPasswordComponent }

        val newPassword = active() as NewPasswordComponent
        newPassword.onPasswordChange(TextFieldValue("password2"))
        newPassword.onContinueClick()
        h.waitUntil { left }
        runBlocking { h.graph.repository.logIn(email, "password2") }
        // runCatching turns the expected rejection of the old password into a failure result
        // instead of a test error.
        assertTrue(runCatching { runBlocking { h.graph.repository.logIn(email, "password1") } }.isFailure)
    }
}
