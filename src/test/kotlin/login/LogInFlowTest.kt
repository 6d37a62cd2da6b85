/*
 * Runs LogInComponent from the AuthFlowHarness's Koin graph against an account the harness signed
 * up, checking form validity, the dialog for a wrong password and a sign-in that stores
 * is_logged_in.
 */
package login

import androidx.compose.ui.text.input.TextFieldValue
import auth.AuthFlowHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogInFlowTest {
    private val h = AuthFlowHarness()

    @After
    fun tearDown() = h.close()

    @Test
    fun logsInWithEmailAndPasswordAndShowsTheDialogForAWrongPassword() {
        h.signUp("ann@example.com", "password1")
        var loggedIn = false
        // Only the fourth callback is watched: the waitUntil below expects a successful sign-in to
        // call it.
        val component = h.graph.koin.get<LogInComponent> { parametersOf(LogInParams(h.componentContext, {}, {}, { loggedIn = true }, {})) }
        // An address without a domain suffix keeps the form invalid; since only the email changes
        // at the next check, the email alone decides.
        component.onEmailChange(TextFieldValue("ann@example"))
        component.onPasswordChange(TextFieldValue("wrong-password"))
        assertFalse(component.uiState.value.isFormValid)
        component.onEmailChange(TextFieldValue("ann@example.com"))
        assertTrue(component.uiState.value.isFormValid)

        component.onSignInClick()
        // Sign-in is asynchronous, so the dialog is awaited, then checked to be
        // IncorrectEmailOrPassword with loading finished.
        h.waitUntil { component.dialogs.dialog.value.child != null }
        assertEquals(IncorrectEmailOrPassword, component.dialogs.dialog.value.child?.instance)
        assertFalse(component.uiState.value.isLoading)
        component.onDismissBottomSheet()
        assertNull(component.dialogs.dialog.value.child)

        // With the right password the same component signs in, and the session's preferences
        // record it.
        component.onPasswordChange(TextFieldValue("password1"))
        component.onSignInClick()
        h.waitUntil { loggedIn }
        assertTrue(h.graph.manager.session.prefs.getBooleanOrNull("is_logged_in") == true)
    }
}
