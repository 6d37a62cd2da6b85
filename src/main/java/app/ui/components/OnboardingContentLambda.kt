/*
 * Draws one of twelve Compose bodies, picked by caseIndex (0 to 10, plus a fallback for any other
 * value), with the two constructor arguments cast to whatever that body needs: view models, state
 * holders, colours, callbacks, modifiers or content lambdas. The composer and a changed-flag word
 * arrive through invoke, and every body first tests those flags and may return Unit at once before
 * reading state and emitting UI. Click handlers are kept in the composer's slots and rebuilt only
 * when an object they capture changes or the slot still holds emptyValue, so unchanged inputs give
 * the same callback to the shared button calls. The box and column layouts in cases 0, 8 and 10
 * are built inline from the same fixed series of composer calls, and that order has to be kept.
 */
package app.ui.components

import A.B_2
import A.t_2
import H7.v0_2
import N.A0_2
import N.G1_2
import N.a0_2
import N.c0_2
import N.i0_2
import N.r0_2
import N.u1_2
import Q.B0_2
import Q.U0_2
import Q.U_2
import Q.V0
import Q.Z_2
import Q.l_2
import Q.m_2
import Q.r_2
import Q.s_2
import actions.ContextActionLambda
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import callbacks.CallbackLambda
import com.google.android.gms.internal.play_billing.y_2
import form.FormUiState
import form.FormViewModel
import header.HeaderUiState
import header.HeaderViewModel
import i0.G_2
import i0.O_2
import icons.BackIconSingletons
import icons.IconContentLambda
import input.InputUiState
import input.InputViewModel
import kotlin.reflect.KFunction0
import m0.F_2
import params.ContentParams
import app.reflect.u_2
import res.Strings
import screen.ScreenHost
import selection.SelectionUiState
import selection.SelectionViewModel
import send.SendButtonState
import style.AppTheme
import submit.SubmitUiState
import submit.SubmitViewModel
import app.theme.AppColors
import theme.ThemeContentLambda
import theme.ThemeLocals
import v0.V_2
import welcome.WelcomeUiState
import welcome.WelcomeViewModel
import y0.Q_2

// Several composable lambdas share this class; caseIndex selects which body runs.
class OnboardingContentLambda(
    @JvmField val firstArg: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val secondArg: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * The composer comes first and the changed-flag word second. All casts are unchecked, so an
     * argument of the wrong type fails with ClassCastException at the first cast in the chosen
     * branch. Every branch, including each early skip, returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        // These four values are computed on every call, whatever the case. emptyValue is the
        // marker that every cached-slot check below compares against by identity (===), so a slot
        // still holding it has never been filled.
        val modifierCompanion = c0.i_2.z
        val continueLabel = Strings.continueLabel
        val fullAlpha = 1.0f
        val emptyValue = l_2.a
        // Any caseIndex outside 0 to 10, negative values included, falls to the else branch, which
        // treats firstArg as a click callback and secondArg as an icon.
        when (caseIndex) {
            0 -> {
                val composer = composerArg as m_2
                // Skip when the parameters are unchanged and the composer allows skipping.
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // The flag passed here is the negation of what y9.f_2.d reports for this composer;
                // case 8 makes the same call with a constant false.
                w7.b_2.b(!y9.f_2.d(composer), composer, 0)
                val composerImpl = composer as r_2
                composerImpl.V(733328855)
                val boxPolicy = t_2.c(c0.a_2.z, false, composerImpl)
                composerImpl.V(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.p()
                val nodeConstructor = x0.i_2.b
                val boxMaterializer = V_2.i(firstArg as c0.l_2)
                // If composerImpl.a is not a Q.d_2, s_2.H() runs and a NullPointerException is
                // thrown, so none of the node steps below run for that composer.
                if (composerImpl.a !is Q.d_2) {
                    s_2.H()
                    throw NullPointerException()
                }
                composerImpl.Y()
                // The O flag chooses between passing nodeConstructor to o() and calling k0(), and
                // the same flag also forces the key-hash step below.
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                s_2.T(composerImpl, x0.i_2.e, boxPolicy)
                s_2.T(composerImpl, x0.i_2.d, boxLocals)
                val setKeyHash = x0.i_2.f
                // The key-hash call runs when O is set or when the slot value from K() differs
                // from boxKeyHash. For example, with O false and a stored value equal to
                // boxKeyHash, the call is skipped.
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    com.revenuecat.purchases.c_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                com.revenuecat.purchases.c_2.y(0, boxMaterializer, B0_2(composerImpl), composerImpl, 2058660585)
                val host = secondArg as ScreenHost
                // host.content is drawn inside the box with ScreenSingletons.defaultContent passed
                // alongside it.
                q0.c_2.a(host.content, null, u_2.V(kc.a_2.A()), ScreenSingletons.defaultContent, composerImpl, 3072, 2)
                composerImpl.V(-1073948655)
                var firstFlag = composerImpl.K()
                val policy: U_2 = U_2.D
                // Both flags start as false and are created only while their slot holds
                // emptyValue, so later passes read the same stored state objects instead of
                // resetting them to false.
                if (firstFlag === emptyValue) {
                    firstFlag = s_2.M(false, policy)
                    composerImpl.h0(firstFlag)
                }
                val firstState = firstFlag as Z_2
                var secondFlag = com.revenuecat.purchases.c_2.m(composerImpl, false, -1073946223)
                if (secondFlag === emptyValue) {
                    secondFlag = s_2.M(false, policy)
                    composerImpl.h0(secondFlag)
                }
                val secondState = secondFlag as Z_2
                composerImpl.t(false)
                // The current values of both flags are read on each pass and handed to bd.l_2.c in
                // the order firstState, secondState.
                bd.l_2.c(firstState.value as Boolean, secondState.value as Boolean, null, composerImpl, 0)
                composerImpl.V(-1073938251)
                val hostChanged = composerImpl.i(host)
                var effectBlock = composerImpl.K()
                // The effect is rebuilt only when composerImpl.i reports a different host or the
                // slot is empty. It receives secondState before firstState, the reverse of the
                // order used for bd.l_2.c just above, and s_2.e then gets it with Unit as the key.
                if (hostChanged || effectBlock === emptyValue) {
                    effectBlock = ScreenEffect(host, secondState, firstState, null)
                    composerImpl.h0(effectBlock)
                }
                val effect = effectBlock as Function2<Any?, Any?, Any?>
                composerImpl.t(false)
                s_2.e(composerImpl, effect, Unit)
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
                // ScreenContent(0, host) is wrapped under a fixed key and passed with host.overlay
                // to b.a_2.g0 after the box calls have finished.
                val content = Y.g_2.b(composerImpl, 656411594, ScreenContent(0, host))
                b.a_2.g0(host.overlay, content, composerImpl, 48)
                return Unit
            }

            1 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val state = secondArg as U0_2
                // Both isValid and isLoading come from the same FormUiState, read from the state
                // holder on every pass that is not skipped.
                val isValid = (state.value as FormUiState).isValid
                val isLoading = (state.value as FormUiState).isLoading
                val label = u_2.j(continueLabel, composer)
                val composerImpl = composer as r_2
                composerImpl.V(-303505438)
                val viewModel = firstArg as FormViewModel
                // The bound reference viewModel::onContinueClick is stored and reused until
                // composerImpl.i reports a different view model, so the button gets an equal
                // callback across passes.
                val changed = composerImpl.i(viewModel)
                var onContinue = composerImpl.K()
                if (changed || onContinue === emptyValue) {
                    val reference = viewModel::onContinueClick
                    composerImpl.h0(reference)
                    onContinue = reference
                }
                val onContinueClick = onContinue as KFunction0<Unit>
                composerImpl.t(false)
                // Validity and loading go straight to the shared button call; case 2 differs only
                // in label, a fixed false for loading and the final integer (116 instead of 100).
                bd.l_2.f(label, onContinueClick, null, isValid, isLoading, null, null, composerImpl, 0, 100)
                return Unit
            }

            2 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Only isValid is read from SelectionUiState; loading is fixed to false in the
                // button call below.
                val isValid = ((secondArg as U0_2).value as SelectionUiState).isValid
                val label = u_2.j(Strings.nextLabel, composer)
                val composerImpl = composer as r_2
                composerImpl.V(1009876848)
                val viewModel = firstArg as SelectionViewModel
                val changed = composerImpl.i(viewModel)
                var onContinue = composerImpl.K()
                if (changed || onContinue === emptyValue) {
                    onContinue = viewModel::onContinueClick
                    composerImpl.h0(onContinue)
                }
                val onContinueClick = onContinue as KFunction0<Unit>
                composerImpl.t(false)
                bd.l_2.f(label, onContinueClick, null, isValid, false, null, null, composerImpl, 0, 116)
                return Unit
            }

            3 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val localContext: V0 = Q_2.b
                val composerImpl = composer as r_2
                val context = composerImpl.m(localContext) as Context
                // hasMinimumLength fills the argument position that cases 1 and 2 fill with
                // isValid.
                val hasMinimumLength = ((secondArg as U0_2).value as InputUiState).hasMinimumLength
                val label = u_2.j(continueLabel, composerImpl)
                composerImpl.V(1518340956)
                val viewModel = firstArg as InputViewModel
                // Kotlin's Boolean `or` evaluates both i calls on every pass, whereas `||` would
                // skip the context check whenever the view model had changed.
                val changed = composerImpl.i(viewModel) or composerImpl.i(context)
                var onContinue = composerImpl.K()
                if (changed || onContinue === emptyValue) {
                    // ContextActionLambda with selector 3 captures both the view model and the
                    // context, which is why both are in the change check. Without the context key,
                    // a new context would leave the cached lambda holding the old one.
                    onContinue = ContextActionLambda(viewModel, 3, context)
                    composerImpl.h0(onContinue)
                }
                val onContinueClick = onContinue as () -> Unit
                composerImpl.t(false)
                bd.l_2.f(label, onContinueClick, null, hasMinimumLength, false, null, null, composerImpl, 0, 116)
                return Unit
            }

            4 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val localColorScheme: V0 = c0_2.a
                // The scheme read from c0_2.a supplies every slot the app colours do not replace.
                val baseScheme = (composer as r_2).m(localColorScheme) as a0_2
                val appColors = firstArg as AppColors
                // Each AppColors value goes through bd.l_2.K before use, as the colours in cases 8
                // and 10 do.
                val primary = bd.l_2.K(appColors.primary)
                val onPrimary = bd.l_2.K(appColors.onPrimary)
                val secondary = bd.l_2.K(appColors.secondary)
                val onSecondary = bd.l_2.K(appColors.onSecondary)
                val background = bd.l_2.K(appColors.background)
                val surface = bd.l_2.K(appColors.surface)
                val onSurface = bd.l_2.K(appColors.onSurface)
                val error = bd.l_2.K(appColors.error)

                // The base scheme with the app colours put in.
                val colorScheme = a0_2(
                    primary, onPrimary, baseScheme.c, baseScheme.d, baseScheme.e,
                    secondary, onSecondary, baseScheme.h, baseScheme.i, baseScheme.j,
                    baseScheme.k, baseScheme.l, baseScheme.m, background, baseScheme.o,
                    surface, onSurface, baseScheme.r, baseScheme.s, baseScheme.t,
                    baseScheme.u, baseScheme.v, error, baseScheme.x, baseScheme.y,
                    baseScheme.z, baseScheme.A, baseScheme.B, baseScheme.C, baseScheme.D,
                    baseScheme.E, baseScheme.F, baseScheme.G, baseScheme.H, baseScheme.I,
                    baseScheme.J
                )

                // 8 is passed to G.e_2.a to make the corner shape, which G1_2 receives together
                // with 29.
                val cornerShape = G.e_2.a(8)
                val shapes = G1_2(cornerShape, 29)
                val content = secondArg as Y.b_2
                // The caller's content in secondArg is wrapped as ThemeContentLambda(content, 1)
                // under a fixed key, and A0_2.e gets the merged scheme and the shapes.
                A0_2.e(colorScheme, shapes, null, Y.g_2.b(composer, -233757741, ThemeContentLambda(content, 1)), composer, 3072, 4)
                return Unit
            }

            5 -> {
                val composer = composerArg as m_2
                // This case masks with 0xb instead of 3. With changedFlags 10 (binary 1010), 10
                // and 0xb gives 10, so there is no skip, whereas the mask 3 would give 2. With
                // changedFlags 2, both masks give 2.
                if (((changedFlags as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(secondArg as ContentParams, composer, 8)
                // The caller's three-argument lambda in firstArg gets the ContentParams, the
                // composer and the fixed flag 8.
                return Unit
            }

            6 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val label = u_2.j(continueLabel, composer)
                val composerImpl = composer as r_2
                composerImpl.V(-1631161349)
                val viewModel = firstArg as SubmitViewModel
                val changed = composerImpl.i(viewModel)
                var onContinue = composerImpl.K()
                if (changed || onContinue === emptyValue) {
                    onContinue = viewModel::onContinueClick
                    composerImpl.h0(onContinue)
                }
                val onContinueClick = onContinue as KFunction0<Unit>
                composerImpl.t(false)
                // Loading comes from SubmitUiState on each pass; the fourth argument is the
                // constant false.
                bd.l_2.f(label, onContinueClick, null, false, ((secondArg as U0_2).value as SubmitUiState).isLoading, null, null, composerImpl, 0, 108)
                return Unit
            }

            7 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // When showBackButton is false, nothing is emitted and no callback is stored, so
                // the V/t pair below appears only on passes that show the button.
                if (((secondArg as U0_2).value as HeaderUiState).showBackButton) {
                    val composerImpl = composer as r_2
                    composerImpl.V(-967996016)
                    val viewModel = firstArg as HeaderViewModel
                    val changed = composerImpl.i(viewModel)
                    var onBack = composerImpl.K()
                    if (changed || onBack === emptyValue) {
                        onBack = viewModel::onBackClick
                        composerImpl.h0(onBack)
                    }
                    val onBackClick = onBack as KFunction0<Unit>
                    composerImpl.t(false)
                    // The callback is handed to A0_2.d together with the shared
                    // BackIconSingletons.backIcon content.
                    A0_2.d(onBackClick, null, false, null, null, BackIconSingletons.backIcon, composerImpl, 196608, 30)
                }
                return Unit
            }

            8 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                w7.b_2.b(false, composer, 0)
                val composerImpl = composer as r_2
                composerImpl.V(733328855)
                val boxPolicy = t_2.c(c0.a_2.z, false, composerImpl)
                composerImpl.V(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.p()
                val nodeConstructor = x0.i_2.b
                val boxMaterializer = V_2.i(firstArg as c0.l_2)
                // The applier check is evaluated once here and reused for the inner column, so
                // both layouts stop on the same condition.
                val hasApplier = composerImpl.a is Q.d_2
                if (!hasApplier) {
                    s_2.H()
                    throw NullPointerException()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = x0.i_2.e
                s_2.T(composerImpl, setMeasurePolicy, boxPolicy)
                val setLocals = x0.i_2.d
                s_2.T(composerImpl, setLocals, boxLocals)
                val setKeyHash = x0.i_2.f
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    com.revenuecat.purchases.c_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                com.revenuecat.purchases.c_2.y(0, boxMaterializer, B0_2(composerImpl), composerImpl, 2058660585)
                // The context is read only for the event lambda built at the end of this case.
                val context = composerImpl.m(Q_2.b) as Context
                val viewModel = secondArg as WelcomeViewModel
                // uiState is read only at the end, where its event field is passed to kc.a_2.c.
                val uiState = s_2.v(viewModel.uiState, composerImpl)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c

                // Background image
                yc.c_2.a(Zb.g_2.C(composerImpl, 2131165321), null, fillMaxSize, null, v0.i_2.a, 0.0f, null, composerImpl, 25008, 104)
                // The column fills the same area as the background image, and largeSpacing (24) is
                // reused as the spacing for both buttons.
                val columnBase = A.d_2.j(fillMaxSize)
                val largeSpacing = 24f
                val columnModifier = androidx.compose.foundation.layout.a_2.m(columnBase, 0.0f, 44f, 0.0f, largeSpacing, 5)
                val centerHorizontally = c0.a_2.L
                composerImpl.V(-483455358)
                // The column policy combines A.l_2.c with horizontal centring, which the title,
                // subtitle and buttons below all follow.
                val columnPolicy = B_2.a(A.l_2.c, centerHorizontally, composerImpl)
                composerImpl.V(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.p()
                val columnMaterializer = V_2.i(columnModifier)
                // The same hasApplier result decides here; there is no second read of
                // composerImpl.a.
                if (!hasApplier) {
                    s_2.H()
                    throw NullPointerException()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                s_2.T(composerImpl, setMeasurePolicy, columnPolicy)
                s_2.T(composerImpl, setLocals, columnLocals)
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    com.revenuecat.purchases.c_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                com.revenuecat.purchases.c_2.y(0, columnMaterializer, B0_2(composerImpl), composerImpl, 2058660585)

                // Title
                val titleModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 20f, 0.0f, 2)
                // Title and subtitle both pass R0.i_2(3) and the same trailing integers. They
                // differ in typography, colour (primary versus onSurface) and spacing: 20 for the
                // title, and 60 plus an extra 12 for the subtitle.
                val title = u_2.j(Strings.welcomeTitle, composerImpl)
                val titleColor = bd.l_2.K(AppTheme.colors(composerImpl).primary)
                v0_2.E(title, AppTheme.typography(composerImpl).title, titleModifier, titleColor, R0.i_2(3), 0, 0, composerImpl, 384, 96)

                // Subtitle
                val subtitleBase = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 60f, 0.0f, 2)
                val smallSpacing = 12f
                val subtitleModifier = androidx.compose.foundation.layout.a_2.m(subtitleBase, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
                v0_2.E(u_2.j(Strings.welcomeSubtitle, composerImpl), AppTheme.typography(composerImpl).body, subtitleModifier, bd.l_2.K(AppTheme.colors(composerImpl).onSurface), R0.i_2(3), 0, 0, composerImpl,
                        384, 96)

                // Weighted spacer pushing the buttons to the bottom
                if (!(1.0f > 0.0)) {
                    val message = com.revenuecat.purchases.c_2.o("invalid weight ", 1.0f,
                            "; must be greater than zero").toString()
                    throw IllegalArgumentException(message)
                }
                // The weight of 1.0f goes through kc.a_2.n with Float.MAX_VALUE as the second
                // bound before LayoutWeightElement receives it along with true.
                val weight = kc.a_2.n(1.0f, Float.MAX_VALUE)
                A.d_2.b(composerImpl, LayoutWeightElement(weight, true))

                // Get Started Button
                val getStartedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.d(modifierCompanion,
                        1.0f), largeSpacing, 0.0f, 2)
                val getStartedLabel = u_2.j(Strings.getStartedLabel, composerImpl)
                composerImpl.V(-364210326)
                // Each button keeps its own slot keyed on the view model, so the two bound
                // references are checked and rebuilt independently.
                val getStartedChanged = composerImpl.i(viewModel)
                var getStartedClick = composerImpl.K()
                if (getStartedChanged || getStartedClick === emptyValue) {
                    getStartedClick = viewModel::onGetStartedClick
                    composerImpl.h0(getStartedClick)
                }
                val onGetStarted = getStartedClick as KFunction0<Unit>
                composerImpl.t(false)
                // Get Started uses the same bd.l_2.f button as the continue buttons in cases 1, 2,
                // 3 and 6, with fixed false values in both flag positions.
                bd.l_2.f(getStartedLabel, onGetStarted, getStartedModifier, false, false, null, null, composerImpl, 384, 120)
                // A 12-unit spacer made from smallSpacing separates the two buttons, the same
                // value added above the subtitle.
                A.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.e(modifierCompanion, smallSpacing))

                // Log In Button
                val logInModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.d(modifierCompanion,
                        1.0f), largeSpacing, 0.0f, 2)
                val logInLabel = u_2.j(Strings.logInLabel, composerImpl)
                composerImpl.V(-364198555)
                val logInChanged = composerImpl.i(viewModel)
                var logInClick = composerImpl.K()
                if (logInChanged || logInClick === emptyValue) {
                    logInClick = viewModel::onLogInClick
                    composerImpl.h0(logInClick)
                }
                val onLogIn = logInClick as KFunction0<Unit>
                composerImpl.t(false)
                // Log In is drawn through y_2.i rather than bd.l_2.f, with the same
                // fill-and-spacing modifier shape as Get Started.
                y_2.i(logInLabel, onLogIn, logInModifier, false, false, composerImpl, 384)

                composerImpl.V(-364194294)
                // Both keys are evaluated because ContextActionLambda with selector 9 captures the
                // view model and the context.
                val eventChanged = composerImpl.i(viewModel) or composerImpl.i(context)
                var eventAction = composerImpl.K()
                if (eventChanged || eventAction === emptyValue) {
                    eventAction = ContextActionLambda(viewModel, 9, context)
                    composerImpl.h0(eventAction)
                }
                val onEvent = eventAction as () -> Unit
                composerImpl.t(false)
                // The event from WelcomeUiState is passed with the cached action, so a new event
                // value arrives here on the next pass that reads uiState.
                kc.a_2.c(onEvent, (uiState.value as WelcomeUiState).event, null, composerImpl, 0)
                // These two identical calls come after all column content, one for each of the two
                // layouts started above, the column first and then the box.
                com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
                com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
                return Unit
            }

            9 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val state = firstArg as SendButtonState
                // While sending, only u1_2.b is drawn at size 24 and no send callback is stored;
                // the icon branch uses a different V key, so the two branches keep separate
                // groups.
                if (state.isSending) {
                    val composerImpl = composer as r_2
                    composerImpl.V(-1854608550)
                    u1_2.b(androidx.compose.foundation.layout.d_2.i(modifierCompanion, 24f), 0L, 0.0f, 0L, 0, composerImpl, 6, 30)
                    composerImpl.t(false)
                } else {
                    val composerImpl = composer as r_2
                    composerImpl.V(-1854459905)
                    // The icon area is 32 square and clipped with G.e_2.a before it is made
                    // clickable.
                    val iconModifier = kc.a_2.j(androidx.compose.foundation.layout.d_2.i(modifierCompanion, 32f), G.e_2.a)
                    composerImpl.V(-1860928877)
                    val onSend = secondArg as Function0<*>
                    // The callback is keyed with g rather than i, as in the else branch;
                    // CallbackLambda(onSend, 1) is rebuilt only when that check reports a change
                    // or the slot is empty.
                    val sendChanged = composerImpl.g(onSend)
                    var sendClick = composerImpl.K()
                    if (sendChanged || sendClick === emptyValue) {
                        sendClick = CallbackLambda(onSend, 1)
                        composerImpl.h0(sendClick)
                    }
                    val onClick = sendClick as () -> Unit
                    composerImpl.t(false)
                    // isEnabled feeds both the clickable modifier and the tint alpha below.
                    val enabled = state.isEnabled
                    val clickableModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(iconModifier, enabled,
                            null, onClick, 6), 4f)

                    // Built once and cached on first use.
                    var sendIcon: m0.e_2? = y_2.a_3
                    // The first call finds y_2.a_3 null and builds the vector. Each node holds
                    // coordinates inside the 24 by 24 size given to the builder, with one black
                    // fill. Later calls reuse the stored icon.
                    if (sendIcon == null) {
                        val builder = m0.d_2("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true,
                                96)
                        val defaultFillType = F_2.a
                        val black = i0.r_2.b
                        val fill = O_2(black)
                        val nodes = ArrayList<Any>(32)
                        nodes.add(m0.m_2(2.01f, 21.0f))
                        nodes.add(m0.l_2(23.0f, 12.0f))
                        nodes.add(m0.l_2(2.01f, 3.0f))
                        nodes.add(m0.l_2(2.0f, 10.0f))
                        nodes.add(m0.t_2(15.0f, 2.0f))
                        nodes.add(m0.t_2(-15.0f, 2.0f))
                        nodes.add(m0.i_2.c)
                        m0.d_2.b(builder, nodes as List<Nothing>, 0, fill, 1.0f, null, 1.0f, 0, 2, 1.0f)
                        sendIcon = builder.c()
                        y_2.a_3 = sendIcon
                    }
                    // Alpha is 0.2 when disabled and fullAlpha (1.0) when enabled. For example,
                    // isEnabled false draws the tint from i0_2.a at 0.2 alpha.
                    r0_2.b(sendIcon, "Send", clickableModifier, i0.r_2.b(if (!enabled) 0.2f else fullAlpha, (composerImpl.m(i0_2.a) as i0.r_2).a), composerImpl, 48, 0)
                    composerImpl.t(false)
                }
                return Unit
            }

            10 -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // firstArg is the incoming modifier, widened to the full fraction 1.0 before
                // clipping.
                val fillWidth = androidx.compose.foundation.layout.d_2.d(firstArg as c0.l_2, 1.0f)
                val cornerRadius = 16f
                // cornerRadius 16 is used for the clip shape and again as the first spacing value
                // next to 32 in the card modifier, so changing it affects both.
                val clipped = kc.a_2.j(fillWidth, G.e_2.a(cornerRadius))
                val composerImpl = composer as r_2
                composerImpl.V(470003896)
                // The card colour comes from ThemeLocals.LocalAppColors, not from a constructor
                // argument, and surface goes through bd.l_2.K as in case 4.
                val appColors = composerImpl.m(ThemeLocals.LocalAppColors) as AppColors
                composerImpl.t(false)
                val cardModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(clipped,
                        bd.l_2.K(appColors.surface), G_2.a), cornerRadius, 32f)
                val centerHorizontally = c0.a_2.L
                composerImpl.V(-483455358)
                val columnPolicy = B_2.a(A.l_2.c, centerHorizontally, composerImpl)
                composerImpl.V(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.p()
                val nodeConstructor = x0.i_2.b
                val columnMaterializer = V_2.i(cardModifier)
                if (composerImpl.a !is Q.d_2) {
                    s_2.H()
                    throw NullPointerException()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                s_2.T(composerImpl, x0.i_2.e, columnPolicy)
                s_2.T(composerImpl, x0.i_2.d, columnLocals)
                val setKeyHash = x0.i_2.f
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    com.revenuecat.purchases.c_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                com.revenuecat.purchases.c_2.y(0, columnMaterializer, B0_2(composerImpl), composerImpl, 2058660585)
                val columnScope = A.D_2.a
                (secondArg as Function3<Any?, Any?, Any?, Any?>).invoke(columnScope, composerImpl, 6)
                // This single call follows the one column started above, unlike case 8, which
                // needs two.
                com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
                return Unit
            }

            else -> {
                val composer = composerArg as m_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val composerImpl = composer as r_2
                composerImpl.V(-1225579075)
                // firstArg is the click callback here; CallbackLambda(onClick, 4) is stored and
                // rebuilt only when g reports a different callback or the slot is empty.
                val onClick = firstArg as Function0<*>
                val changed = composerImpl.g(onClick)
                var click = composerImpl.K()
                if (changed || click === emptyValue) {
                    click = CallbackLambda(onClick, 4)
                    composerImpl.h0(click)
                }
                val onButtonClick = click as () -> Unit
                composerImpl.t(false)
                val icon = secondArg as m0.e_2
                // The icon in secondArg is wrapped as IconContentLambda(1, icon) under a fixed key
                // and passed to A0_2.d with the same flags as the back button in case 7.
                A0_2.d(onButtonClick, null, false, null, null, Y.g_2.b(composerImpl, 419933310, IconContentLambda(1, icon)), composerImpl, 196608, 30)
                return Unit
            }
        }
    }
}
