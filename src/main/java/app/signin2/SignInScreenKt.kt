/*
 * Builds a sign-in screen as Compose-style functions that each take a composer and a $changed bit
 * set and repeat the same skip-or-build pattern. SignInScreen draws SignInContent, then hands
 * component.dialogs and a slot lambda to b.a_2.g0. SignInContent reads component.state, nests
 * three layout groups and wires the fields, buttons and effects to the component's methods or to
 * SignInCallback. TermsText builds tagged, styled text, and isDarkTheme tests
 * Configuration.uiMode. Each composable rebuilds its cached callbacks when the component (and for
 * some, the context) changes, and registers a lambda that calls itself again.
 */
package app.signin2

import A.B_2
import H.c0_2
import M0.t_2
import Q.B0_2
import Q.m_2
import Q.r_2
import Q.s_2
import a.TabTints
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.components.ComposeSlotLambda
import c0.i_2
import c0.l_2
import com.google.android.gms.internal.play_billing.y_2
import com.revenuecat.purchases.c_2
import i0.G_2
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import login.LogInComponent
import login.LogInState
import app.reflect.u_2
import v0.V_2
import y0.Q_2

fun SignInScreen(
    component: LogInComponent,
    modifier: l_2,
    composer: m_2,
    `$changed`: Int
) {
    val `$composer` = composer as r_2
    `$composer`.W(387259268)
    // When bits 2 and 4 of $changed are clear, i(component) chooses 4 or 2, and 48 is always OR'd
    // in. For example, $changed 0 with i true gives 4, then 52; 52 and 19 is 16, not 18, so the
    // content is built.
    val `$dirty` = (if (`$changed` and 6 == 0) (if (`$composer`.i(component)) 4 else 2) or `$changed` else `$changed`) or 48
    var modifier = modifier
    if (`$dirty` and 19 == 18 && `$composer`.B()) {
        `$composer`.P()
    } else {
        // The modifier argument is replaced by i_2.z before SignInContent, and the restart lambda
        // captures this replaced value.
        modifier = i_2.z
        // Masking with 126 passes on only bits 2 through 64; for example, 52 and 126 stays 52.
        SignInContent(component, modifier, `$composer`, `$dirty` and 126)
        val content = Y.g_2.b(`$composer`, -505875457, ComposeSlotLambda(10, component))
        b.a_2.g0(component.dialogs, content, `$composer`, 48)
    }
    val tmp6_block = `$composer`.v()
    if (tmp6_block != null) {
        // Restarts this screen when its scope is recomposed
        tmp6_block.d = { composer: m_2, _: Int ->
            SignInScreen(component, modifier, composer, `$changed` or 1)
        }
    }
}

fun SignInContent(
    component: LogInComponent,
    modifier: l_2,
    composer: m_2,
    `$changed`: Int
) {
    val `$composer` = composer as r_2
    `$composer`.W(1948894137)
    val `$dirty`: Int
    if (`$changed` and 6 == 0) {
        `$dirty` = (if (`$composer`.i(component)) 4 else 2) or `$changed`
    } else {
        `$dirty` = `$changed`
    }
    // The skip test needs bits 1, 2 and 16 to reduce to exactly 18. For example, $changed 18 keeps
    // $dirty 18 and can skip if B() allows it, while $changed 0 with i true and g false gives 4 or
    // 16, which is 20, and 20 and 19 is 16, so the body runs.
    if ((if (`$changed` and 48 == 0) `$dirty` or (if (`$composer`.g(modifier)) 32 else 16) else `$dirty`) and 19 == 18 && `$composer`.B()) {
        `$composer`.P()
    } else {
        // The holder returned here is read through .value and cast to LogInState at every field
        // access below.
        val state = s_2.v(component.state, `$composer`)
        val _boxSignIn = A.d_2.h(
            A.d_2.j(
                androidx.compose.foundation.a_2.b(
                    modifier.j(androidx.compose.foundation.layout.d_2.c),
                    bd.l_2.K(W6.b_2.r(`$composer`).f),
                    G_2.a
                )
            )
        )
        `$composer`.V(-483455358)
        val arrangement = A.l_2.c
        val alignment = c0.a_2.K
        val measurePolicy = B_2.a(arrangement, alignment, `$composer`)
        `$composer`.V(-1323940314)
        val compositeKeyHash = `$composer`.P
        val localMap = `$composer`.p()
        val factory = x0.i_2.b
        val tmp0 = V_2.i(_boxSignIn)
        // Computed once and reused by all three nested groups, so s_2.H() runs before each group
        // whenever the applier is not a Q.d_2.
        val applierIsValid = `$composer`.a is Q.d_2
        if (!applierIsValid) {
            s_2.H()
        }
        `$composer`.Y()
        // O selects between calling o with the factory and calling k0; the same choice is repeated
        // for each nested group.
        if (`$composer`.O) {
            `$composer`.o(factory)
        } else {
            `$composer`.k0()
        }
        val setMeasurePolicy = x0.i_2.e
        s_2.T(`$composer`, setMeasurePolicy, measurePolicy)
        val setLocalMap = x0.i_2.d
        s_2.T(`$composer`, setLocalMap, localMap)
        val propsName = x0.i_2.f
        // c_2.x runs when O is true or when the value K() returns differs from this group's
        // compositeKeyHash.
        if (`$composer`.O || `$composer`.K() != compositeKeyHash) {
            c_2.x(compositeKeyHash, `$composer`, compositeKeyHash, propsName)
        }
        c_2.y(0, tmp0, B0_2(`$composer`), `$composer`, 2058660585)
        `$composer`.V(-1285756138)
        val changedComponent = `$composer`.i(component)
        // The cached value is reused unless i reports a changed component or the value equals
        // empty; in either of those cases a fresh method reference is stored with h0.
        var onBackClick = `$composer`.K()
        val empty = Q.l_2.a
        if (changedComponent || onBackClick == empty) {
            val backClickReference = component::onBackClick
            `$composer`.h0(backClickReference)
            onBackClick = backClickReference
        }
        val onBackClick_1 = onBackClick as KFunction0<Unit>
        `$composer`.t(false)
        Md.e_2.b(onBackClick_1, null, null, `$composer`, 0, 6)
        val companion = i_2.z
        val _columnAuth = yc.d_2.c(
            androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
            yc.d_2.b(`$composer`)
        )
        // Second nested group, built with the same arrangement and alignment as the outer one but
        // with its own measure policy, key hash and local map.
        `$composer`.V(-483455358)
        val measurePolicy_1 = B_2.a(arrangement, alignment, `$composer`)
        `$composer`.V(-1323940314)
        val compositeKeyHash_1 = `$composer`.P
        val localMap_1 = `$composer`.p()
        val tmp0_1 = V_2.i(_columnAuth)
        if (!applierIsValid) {
            s_2.H()
        }
        `$composer`.Y()
        if (`$composer`.O) {
            `$composer`.o(factory)
        } else {
            `$composer`.k0()
        }
        s_2.T(`$composer`, setMeasurePolicy, measurePolicy_1)
        s_2.T(`$composer`, setLocalMap, localMap_1)
        if (`$composer`.O || `$composer`.K() != compositeKeyHash_1) {
            c_2.x(compositeKeyHash_1, `$composer`, compositeKeyHash_1, propsName)
        }
        c_2.y(0, tmp0_1, B0_2(`$composer`), `$composer`, 2058660585)
        // The context is read once here and shared by the start effect and both sign-in callbacks,
        // which are rebuilt whenever it changes.
        val context = `$composer`.m(Q_2.b) as Context
        `$composer`.V(232594635)
        val changedContext = `$composer`.i(component) or `$composer`.i(context)
        var startEffect = `$composer`.K()
        // LogInStartEffect is rebuilt only when the component or the context changes; s_2.e then
        // receives it with Unit as its key.
        if (changedContext || startEffect == empty) {
            startEffect = LogInStartEffect(component, context, null)
            `$composer`.h0(startEffect)
        }
        val startEffectBlock = startEffect as Function2<Any?, Any?, Any?>
        `$composer`.t(false)
        s_2.e(`$composer`, startEffectBlock, Unit)
        val contentPadding = 24f
        var tmp20_modifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.a_2.l(companion, contentPadding, 0.0f, 2),
            0.0f,
            16f,
            0.0f,
            0.0f,
            13
        )
        // Third nested group, holding the title, fields and buttons; it is padded by
        // contentPadding (24f) and by 16f.
        `$composer`.V(-483455358)
        val measurePolicy_2 = B_2.a(arrangement, alignment, `$composer`)
        `$composer`.V(-1323940314)
        val compositeKeyHash_2 = `$composer`.P
        val localMap_2 = `$composer`.p()
        val tmp0_2 = V_2.i(tmp20_modifier)
        if (!applierIsValid) {
            s_2.H()
        }
        `$composer`.Y()
        if (`$composer`.O) {
            `$composer`.o(factory)
        } else {
            `$composer`.k0()
        }
        s_2.T(`$composer`, setMeasurePolicy, measurePolicy_2)
        s_2.T(`$composer`, setLocalMap, localMap_2)
        if (`$composer`.O || `$composer`.K() != compositeKeyHash_2) {
            c_2.x(compositeKeyHash_2, `$composer`, compositeKeyHash_2, propsName)
        }
        c_2.y(0, tmp0_2, B0_2(`$composer`), `$composer`, 2058660585)
        H7.v0_2.E(
            u_2.j(TabTints.signInTitle, `$composer`),
            W6.b_2.w(`$composer`).b,
            null,
            0L,
            null,
            0,
            0,
            `$composer`,
            0,
            124
        )
        `$composer`.V(-263233509)
        var tmp23_group = `$composer`.K()
        // The g0.j instance is created only when the slot equals empty, so the same instance lasts
        // across later calls and is shared by the focus effect and the email field modifier.
        if (tmp23_group == empty) {
            tmp23_group = g0.j()
            `$composer`.h0(tmp23_group)
        }
        val receiver = tmp23_group as g0.j
        var focusEffect = c_2.m(`$composer`, false, -263231325)
        // Unlike the other cached blocks, this check does not look at the component, so the
        // FocusRequestEffect is built only once per group.
        if (focusEffect == empty) {
            focusEffect = FocusRequestEffect(receiver, null)
            `$composer`.h0(focusEffect)
        }
        val focusEffectBlock = focusEffect as Function2<Any?, Any?, Any?>
        `$composer`.t(false)
        s_2.e(`$composer`, focusEffectBlock, Unit)
        val tmp35 = u_2.j(TabTints.emailLabel, `$composer`)
        tmp20_modifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                receiver
            ),
            0.0f,
            36f,
            0.0f,
            0.0f,
            13
        )
        val k = (state.value as LogInState).email
        `$composer`.V(-263217642)
        val k_1 = `$composer`.i(component)
        tmp23_group = `$composer`.K()
        if (k_1 || tmp23_group == empty) {
            val onEmailChange = component::onEmailChange
            `$composer`.h0(onEmailChange)
            tmp23_group = onEmailChange
        }
        // The cast assumes that the cached slot holds the onEmailChange reference stored above,
        // taking one t_2 argument.
        val onEmailChange_1 = tmp23_group as KFunction1<t_2, Unit>
        `$composer`.t(false)
        val keyboard = c0_2.e
        val defaults = h4.r_2.s()
        val defaultAutoCorrect = defaults.b
        val defaultKeyboardType = defaults.c
        val defaultCapitalization = defaults.a
        // Copies three fields from the h4.r_2.s() defaults and passes the constant 6 in the third
        // position.
        val emailKeyboard = c0_2(defaultCapitalization, defaultKeyboardType, 6, defaultAutoCorrect)
        q0.c_2.m(
            k,
            onEmailChange_1,
            tmp20_modifier,
            tmp35,
            null,
            false,
            emailKeyboard,
            0,
            null,
            `$composer`,
            0,
            432
        )
        val tmp41 = u_2.j(TabTints.passwordLabel, `$composer`)
        tmp20_modifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
            0.0f,
            contentPadding,
            0.0f,
            0.0f,
            13
        )
        val k_2 = (state.value as LogInState).password
        `$composer`.V(-263201767)
        val k_3 = `$composer`.i(component)
        tmp23_group = `$composer`.K()
        if (k_3 || tmp23_group == empty) {
            val onPasswordChange = component::onPasswordChange
            `$composer`.h0(onPasswordChange)
            tmp23_group = onPasswordChange
        }
        val onPasswordChange_1 = tmp23_group as KFunction1<t_2, Unit>
        `$composer`.t(false)
        u_2.f(
            k_2,
            onPasswordChange_1,
            tmp20_modifier,
            tmp41,
            null,
            0,
            null,
            `$composer`,
            384,
            112
        )
        val forgetPasswordModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 12f, 0.0f, 0.0f, 13)
        `$composer`.V(-263195047)
        val k_4 = `$composer`.i(component)
        tmp23_group = `$composer`.K()
        if (k_4 || tmp23_group == empty) {
            val onForgetPassword = component::onForgetPassword
            `$composer`.h0(onForgetPassword)
            tmp23_group = onForgetPassword
        }
        val onForgetPassword_1 = tmp23_group as KFunction0<Unit>
        `$composer`.t(false)
        // The result of combining the padded modifier with onForgetPassword becomes the modifier
        // of the text drawn just below.
        tmp20_modifier = y_2.N(forgetPasswordModifier, onForgetPassword_1, `$composer`)
        H7.v0_2.E(
            u_2.j(TabTints.forgotPassword, `$composer`),
            W6.b_2.w(`$composer`).j,
            tmp20_modifier,
            bd.l_2.K(W6.b_2.r(`$composer`).l),
            null,
            0,
            0,
            `$composer`,
            0,
            112
        )
        tmp20_modifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
            0.0f,
            contentPadding,
            0.0f,
            0.0f,
            13
        )
        // isSignInEnabled and isLoading are both passed to bd.l_2.f alongside the label and the
        // click handler.
        val k_5 = (state.value as LogInState).isSignInEnabled
        val phtext_2 = u_2.j(TabTints.signInButton, `$composer`)
        val item = (state.value as LogInState).isLoading
        `$composer`.V(-263175103)
        val k_6 = `$composer`.i(component) or `$composer`.i(context)
        var onSignInClick_1 = `$composer`.K()
        if (k_6 || onSignInClick_1 == empty) {
            // SignInCallback is built with selector 0 for this button and with selector 1 for the
            // control that receives isGoogleLoading; both are rebuilt when the component or the
            // context changes.
            onSignInClick_1 = SignInCallback(component, context, 0)
            `$composer`.h0(onSignInClick_1)
        }
        val onSignInClick = onSignInClick_1 as () -> Unit
        `$composer`.t(false)
        bd.l_2.f(
            phtext_2,
            onSignInClick,
            tmp20_modifier,
            k_5,
            item,
            null,
            null,
            `$composer`,
            384,
            96
        )
        // Closes the third group before the second sign-in control, so that control sits inside
        // the second group, outside the padded one.
        c_2.B(`$composer`, false, true, false, false)
        `$composer`.V(232672179)
        val k_7 = `$composer`.i(component) or `$composer`.i(context)
        var onGoogleSignInClick_1 = `$composer`.K()
        if (k_7 || onGoogleSignInClick_1 == empty) {
            onGoogleSignInClick_1 = SignInCallback(component, context, 1)
            `$composer`.h0(onGoogleSignInClick_1)
        }
        val onGoogleSignInClick = onGoogleSignInClick_1 as () -> Unit
        `$composer`.t(false)
        kc.a_2.c(
            onGoogleSignInClick,
            (state.value as LogInState).isGoogleLoading,
            null,
            `$composer`,
            0
        )
        if (!(1.0f > 0.0)) {
            val message = c_2.o("invalid weight ", 1.0f, "; must be greater than zero").toString()
            throw IllegalArgumentException(message)
        }
        // The weight is passed through kc.a_2.n with Float.MAX_VALUE as the second bound and
        // attached as a LayoutWeightElement with fill set to true before TermsText.
        val weight = kc.a_2.n(1.0f, Float.MAX_VALUE)
        A.d_2.b(`$composer`, LayoutWeightElement(weight, true))
        TermsText(`$composer`, 0)
        // These calls close the groups opened above, innermost first; they must match the V and Y
        // calls in number.
        `$composer`.t(false)
        c_2.B(`$composer`, true, false, false, false)
        `$composer`.t(true)
        `$composer`.t(false)
        `$composer`.t(false)
    }
    val tmp59_block = `$composer`.v()
    if (tmp59_block != null) {
        // Calls SignInContent again with the captured component and modifier and with the lowest
        // bit of $changed set.
        tmp59_block.d = { composer: m_2, _: Int ->
            SignInContent(component, modifier, composer, `$changed` or 1)
        }
    }
}

fun TermsText(composer: m_2, `$changed`: Int) {
    val `$composer` = composer as r_2
    `$composer`.W(-1888796601)
    // Skipping is possible only when $changed is exactly 0; the restart lambda passes $changed or
    // 1, so a restarted call always rebuilds the text.
    if (`$changed` == 0 && `$composer`.B()) {
        `$composer`.P()
    } else {
        `$composer`.V(-991660522)
        val text = F0.c_2()
        text.c(u_2.j(TabTints.termsPrefix, `$composer`))
        `$composer`.V(-991657732)
        val linkDecoration = R0.j.c
        // g returns an index that is passed to e in the finally block, so each style push is
        // matched even if f or c throws.
        val termsStyleIndex = text.g(
            F0.t_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, linkDecoration, null, 61439)
        )
        try {
            // The text appended next is tagged "terms"; the second span uses the tag
            // "privacy_policy" with the same decoration style.
            text.f("terms", "https://service.example/terms")
            text.c(u_2.j(TabTints.termsLink, `$composer`))
        } finally {
            text.e(termsStyleIndex)
        }
        `$composer`.t(false)
        text.c(u_2.j(TabTints.termsSeparator, `$composer`))
        `$composer`.V(-991645648)
        val privacyStyleIndex = text.g(
            F0.t_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, linkDecoration, null, 61439)
        )
        try {
            text.f("privacy_policy", "https://service.example/privacy")
            text.c(u_2.j(TabTints.privacyPolicyLink, `$composer`))
        } finally {
            text.e(privacyStyleIndex)
        }
        `$composer`.t(false)
        // The plain prefix, two tagged spans and separator are joined here in the order they were
        // appended.
        val annotatedText = text.h()
        `$composer`.t(false)
        val termsModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.d_2.d(i_2.z, 1.0f),
            24f
        )
        `$composer`.V(1182041751)
        // The style comes from the n field of the Q8.d_2 value read through Q8.e_2.c.
        val typography = `$composer`.m(Q8.e_2.c) as Q8.d_2
        `$composer`.t(false)
        w7.b_2.a(annotatedText, typography.n, termsModifier, 0L, 3, 0, `$composer`, 384)
    }
    val tmp17_block = `$composer`.v()
    if (tmp17_block != null) {
        tmp17_block.d = { composer: m_2, _: Int ->
            TermsText(composer, `$changed` or 1)
        }
    }
}

fun isDarkTheme(composer: m_2): Boolean {
    val localConfiguration = Q_2.a
    // Keeps only the bits of uiMode selected by 48 and compares them with 32; for example, uiMode
    // 33 gives 32 and returns true, while 17 gives 16 and returns false.
    return (((composer as r_2).m(localConfiguration) as Configuration).uiMode and 48) == 32
}
