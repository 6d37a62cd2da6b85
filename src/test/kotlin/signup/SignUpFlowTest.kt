package signup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.keys.AppUiUtils
import app.component.onCodeChange
import app.di3.onContinueClick
import app.di3.onNameChange
import app.ui.DispatchPolicy
import auth.AuthFlowHarness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import localization.LocalizationManager
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpFlowTest {
    private val h = AuthFlowHarness()

    @After
    fun tearDown() = h.close()

    private fun DetailsComponent.active() = navigator.childStack.value.active.instance

    @Test
    fun signsUpThroughEmailPinPasswordConsentNameAndProfile() {
        val email = "new@example.com"
        var completed = false
        val signUp = h.graph.koin.get<DetailsComponent> { parametersOf(InjectedParams(h.componentContext, false, {}, { completed = true })) }
        val emailStep = (signUp.active() as Child.EmailChild).email
        emailStep.onEmailChange(TextFieldValue(email))
        emailStep.onContinueClick()
        h.waitUntil { signUp.active() is Child.OtpChild }
        assertEquals(1, signUp.uiState.value.step)

        // A wrong PIN shows the error, then clears the field for another try.
        val otp = (signUp.active() as Child.OtpChild).otp
        val pin = h.server.pinCodeFor(email)!!
        otp.onCodeChange(if (pin == "0000") "1111" else "0000")
        h.waitUntil { otp.state.value.inputState == DispatchPolicy.Error }
        h.waitUntil { otp.state.value.code.isEmpty() && otp.state.value.isEnabled }
        assertTrue(signUp.active() is Child.OtpChild)
        otp.onCodeChange(pin)
        h.waitUntil { signUp.active() is Child.PasswordChild }

        // Passwords under eight characters are not sent.
        val password = (signUp.active() as Child.PasswordChild).password
        password.onPasswordChange(TextFieldValue("short"))
        password.onContinueClick(h.context)
        password.onPasswordChange(TextFieldValue("password1"))
        password.onContinueClick(h.context)
        h.waitUntil { signUp.active() is Child.EffectChild }
        assertEquals(listOf(PrivacyPolicy), signUp.navigator.childStack.value.items.map { it.configuration })
        runBlocking { h.graph.repository.logIn(email, "password1") }

        val consent = (signUp.active() as Child.EffectChild).effect
        consent.onNextClick()
        assertTrue(signUp.active() is Child.EffectChild)
        consent.onCheckedChange(true)
        consent.onNextClick()
        val name = (signUp.active() as Child.IntroChild).intro
        name.onNameChange(TextFieldValue(" "))
        name.onContinueClick()
        assertTrue(signUp.active() is Child.IntroChild)
        name.onNameChange(TextFieldValue("ann"))
        name.onContinueClick()
        val userData = (signUp.active() as Child.DetailsChild).details
        assertEquals("Ann", userData.state.value.userName)
        assertTrue(signUp.uiState.value.isLastStep)

        // Back steps to the name again; forward, the profile data goes to the server.
        h.backDispatcher.back()
        assertTrue(signUp.active() is Child.IntroChild)
        assertEquals(4, signUp.uiState.value.step)
        name.onContinueClick()
        (signUp.active() as Child.DetailsChild).details.onContinueClick()
        h.waitUntil { completed }
        val profile = runBlocking { h.apiClient.loadProfile() }
        assertEquals("Ann", profile.username)
        assertEquals(35, profile.age)
    }

    /** The PIN step's screen shows the resend countdown in the server's strings and sends the code typed into its field. */
    @Test
    fun pinStepScreenSendsTheTypedCode() {
        val email = "pin@example.com"
        runBlocking { h.graph.koin.get<LocalizationManager>().loadLocalization("en") }
        val signUp = h.graph.koin.get<DetailsComponent> { parametersOf(InjectedParams(h.componentContext, false, {}, {})) }
        val emailStep = (signUp.active() as Child.EmailChild).email
        emailStep.onEmailChange(TextFieldValue(email))
        emailStep.onContinueClick()
        h.waitUntil { signUp.active() is Child.OtpChild }
        val otp = (signUp.active() as Child.OtpChild).otp

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppUiUtils.ErrorCard(otp, 24f, Modifier) }
        // The field's cursor blinks for ever and each frame moves the clock on, so the looper never
        // idles while it shows: run a bounded number of its tasks instead.
        repeat(100) { shadowOf(Looper.getMainLooper()).runOneTask() }
        val nodes = semanticsRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.any { Regex("Resend the code in [01]:[0-5][0-9]").matches(it) })

        val field = nodes.single { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(h.server.pinCodeFor(email)!!))
        activity.setContent {}
        h.waitUntil { signUp.active() is Child.PasswordChild }
    }

    private fun semanticsRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { semanticsRoot(group.getChildAt(it)) } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
}
