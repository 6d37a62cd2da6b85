/*
 * Tests the sign-up DetailsComponent resolved from the harness's Koin graph. One test calls the
 * handlers of every step in turn (email, PIN, password, consent, name, profile) and checks the
 * navigator stack, the step counter and what the server ends up holding. The other tests render
 * one step's composable through ComposeSemantics and drive it the way a user would, by clicking
 * labelled nodes or invoking SetText. Each test builds a fresh component from InjectedParams: with
 * false it opens on the email step, with true on the consent step, and the last lambda reports
 * completion. Asynchronous transitions are awaited with h.waitUntil, and synchronous ones are
 * asserted at once.
 */
package signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.component.onCodeChange
import app.component.onResendClick
import app.di3.onContinueClick
import app.error.GeneralExceptionModel
import app.di3.onNameChange
import app.resources.Strings
import app.resources.localizedString
import app.ui.ComposeSemantics
import app.ui.DispatchPolicy
import app.ui.compose3.ConsentScreen
import app.ui.sheet.SheetChildContent
import app.userprofile.AgePickerConfig
import auth.AuthFlowHarness
import androidx.compose.ui.Modifier
import localization.LocalizationManager
import app.keys.AppUiUtils
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.elrivel.health.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpFlowTest {
    private val h = AuthFlowHarness()

    @After
    fun tearDown() = h.close()

    /**
     * Returns the instance on top of the navigator's stack and re-reads it on each call, so a
     * child obtained earlier is not refreshed by later navigation.
     */
    private fun DetailsComponent.active() = navigator.childStack.value.active.instance

    @Test
    fun signsUpThroughEmailPinPasswordConsentNameAndProfile() {
        val email = "new@example.com"
        var completed = false
        // The last lambda sets completed, which the test waits on once the profile step is done.
        val signUp = h.graph.koin.get<DetailsComponent> { parametersOf(InjectedParams(h.componentContext, false, {}, { completed = true })) }
        val emailStep = (signUp.active() as Child.EmailChild).email
        emailStep.onEmailChange(TextFieldValue(email))
        emailStep.onContinueClick()
        h.waitUntil { signUp.active() is Child.OtpChild }
        // The PIN step reads 1 on the step counter; the name step reads 4 further on, after
        // password and consent.
        assertEquals(1, signUp.uiState.value.step)

        // A wrong PIN shows the error, then clears the field for another try.
        val otp = (signUp.active() as Child.OtpChild).otp
        val pin = h.server.pinCodeFor(email)!!
        // Picks a PIN that surely differs from the server's: if the real one is "0000" it sends
        // "1111", otherwise "0000".
        otp.onCodeChange(if (pin == "0000") "1111" else "0000")
        h.waitUntil { otp.state.value.inputState == DispatchPolicy.Error }
        // Waiting for an empty and enabled field makes sure the correct PIN is not typed while
        // input is still blocked by the error.
        h.waitUntil { otp.state.value.code.isEmpty() && otp.state.value.isEnabled }
        assertTrue(signUp.active() is Child.OtpChild)
        otp.onCodeChange(pin)
        h.waitUntil { signUp.active() is Child.PasswordChild }

        // Passwords under eight characters are not sent.
        val password = (signUp.active() as Child.PasswordChild).password
        password.onPasswordChange(TextFieldValue("short"))
        // An eight-character minimum applies, so "short" must not advance; the wait below can only
        // be met by the valid password.
        password.onContinueClick(h.context)
        password.onPasswordChange(TextFieldValue("password1"))
        password.onContinueClick(h.context)
        h.waitUntil { signUp.active() is Child.EffectChild }
        // The earlier steps are replaced rather than pushed, so the stack holds only the consent
        // configuration.
        assertEquals(listOf(PrivacyPolicy), signUp.navigator.childStack.value.items.map { it.configuration })
        // runBlocking rethrows a failed login, so this line proves the password was registered on
        // the server.
        runBlocking { h.graph.repository.logIn(email, "password1") }

        val consent = (signUp.active() as Child.EffectChild).effect
        // Next before the policy is accepted keeps the consent step on top.
        consent.onNextClick()
        assertTrue(signUp.active() is Child.EffectChild)
        consent.onCheckedChange(true)
        consent.onNextClick()
        val name = (signUp.active() as Child.IntroChild).intro
        // A name of one space counts as blank and does not advance.
        name.onNameChange(TextFieldValue(" "))
        name.onContinueClick()
        assertTrue(signUp.active() is Child.IntroChild)
        name.onNameChange(TextFieldValue("ann"))
        name.onContinueClick()
        val userData = (signUp.active() as Child.DetailsChild).details
        // The typed name is stored capitalised: "ann" becomes "Ann".
        assertEquals("Ann", userData.state.value.userName)
        assertTrue(signUp.uiState.value.isLastStep)

        // Back steps to the name again; forward, the profile data goes to the server.
        h.backDispatcher.back()
        assertTrue(signUp.active() is Child.IntroChild)
        assertEquals(4, signUp.uiState.value.step)
        // Reuses the earlier name reference and relies on back returning to that same intro
        // instance, with its typed name kept.
        name.onContinueClick()
        (signUp.active() as Child.DetailsChild).details.onContinueClick()
        h.waitUntil { completed }
        val profile = runBlocking { h.apiClient.loadProfile() }
        assertEquals("Ann", profile.username)
        // No age was picked in this test, so 35 is the value the profile step starts with.
        assertEquals(35, profile.age)
    }

    @Test
    fun theConsentScreenEnablesNextOnceThePolicyIsAccepted() {
        val signUp = h.graph.koin.get<DetailsComponent> { parametersOf(InjectedParams(h.componentContext, true, {}, {})) }
        val screen = ComposeSemantics { ConsentScreen((signUp.active() as Child.EffectChild).effect) }
        val next = localizedString(Strings.next)
        // Next stays disabled until the consent text is clicked.
        assertFalse(screen.isEnabled(next))
        screen.click(localizedString(Strings.onboardingConsent))
        assertTrue(screen.isEnabled(next))
        screen.click(next)
        assertTrue(signUp.active() is Child.IntroChild)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theUserDataStepsAgeSheetShowsTheAgeAndReportsIt() {
        val signUp = h.graph.koin.get<DetailsComponent> { parametersOf(InjectedParams(h.componentContext, true, {}, {})) }
        (signUp.active() as Child.EffectChild).effect.run { onCheckedChange(true); onNextClick() }
        (signUp.active() as Child.IntroChild).intro.run { onNameChange(TextFieldValue("ann")); onContinueClick() }
        val details = (signUp.active() as Child.DetailsChild).details
        // Pushes the age picker configuration directly with 40 as its starting value; the
        // composable below then renders it as a sheet.
        details.rootComponent.navigateTo(AgePickerConfig(R.string.personal_data_age, 40))
        val screen = ComposeSemantics {
            // Renders the active sheet child only; with no child, nothing is drawn.
            details.childStack.subscribeAsState().value.child?.let { SheetChildContent(it.instance, rememberModalBottomSheetState()) }
        }
        assertTrue("40" in screen.texts())
        screen.click(localizedString(Strings.continueLabel))
        // Continue closes the sheet, leaving no child, and writes the picked 40 into the details
        // state.
        assertEquals(null, details.childStack.value.child)
        assertEquals(40, details.state.value.age)
    }

    /** The PIN step's screen shows the resend countdown in the server's strings and sends the code typed into its field. */
    @Test
    fun pinStepScreenSendsTheTypedCode() {
        val email = "pin@example.com"
        // Loads the English strings first, so that the countdown text can match the English
        // pattern below.
        runBlocking { h.graph.koin.get<LocalizationManager>().loadLocalization("en") }
        val signUp = h.graph.koin.get<DetailsComponent> { parametersOf(InjectedParams(h.componentContext, false, {}, {})) }
        val emailStep = (signUp.active() as Child.EmailChild).email
        emailStep.onEmailChange(TextFieldValue(email))
        emailStep.onContinueClick()
        h.waitUntil { signUp.active() is Child.OtpChild }
        val otp = (signUp.active() as Child.OtpChild).otp

        val screen = ComposeSemantics { AppUiUtils.ErrorCard(otp, 24f, Modifier) }
        val texts = screen.texts()
        // The pattern accepts 0:00 to 1:59, which allows for the countdown having ticked; the
        // rendered texts serve as the failure message.
        assertTrue(texts.toString(), texts.any { Regex("Resend the code in [01]:[0-5][0-9]").matches(it) })

        // single() throws unless exactly one node offers SetText, so the screen must show one text
        // field.
        val field = screen.nodes().single { SemanticsActions.SetText in it.config }
        // Invoking the SetText action enters the whole PIN at once, as typing it would.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(h.server.pinCodeFor(email)!!))
        h.waitUntil { signUp.active() is Child.PasswordChild }
    }

    /** A resend that fails is reported, and no new countdown starts, so resend stays open. */
    @Test
    fun aFailedResendIsReportedAndResendStaysOpen() {
        val signUp = h.graph.koin.get<DetailsComponent> { parametersOf(InjectedParams(h.componentContext, false, {}, {})) }
        val emailStep = (signUp.active() as Child.EmailChild).email
        emailStep.onEmailChange(TextFieldValue("resend@example.com"))
        emailStep.onContinueClick()
        h.waitUntil { signUp.active() is Child.OtpChild }
        val otp = (signUp.active() as Child.OtpChild).otp
        h.waitUntil { otp.state.value.noTimeLeft }
        var reported = false
        // With Dispatchers.Unconfined, collection starts on this thread at once, before the server
        // is stopped; first() takes only the next reported error.
        CoroutineScope(Dispatchers.Unconfined).launch { reported = h.graph.errorReporter.errorFlow.first() is GeneralExceptionModel }
        h.server.stop()
        otp.onResendClick()
        h.waitUntil { reported }
        assertTrue(otp.state.value.noTimeLeft)
    }
}
