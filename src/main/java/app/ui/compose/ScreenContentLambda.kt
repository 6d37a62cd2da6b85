/*
 * Routes one three-argument invoke call to one of fifteen UI bodies chosen by caseIndex. Each body
 * casts receiver and argument to its own types. Every body treats p2 as the composer and p3 as an
 * integer of flags, and all but case 4 first run a bit test that may return early. Callbacks bound
 * to view-model methods and other objects are read back from the composer and compared by identity
 * with the empty sentinel; they are rebuilt and stored with h0 when the slot is empty or when the
 * composer reports the bound object as changed. Layout bodies follow a fixed sequence: node setup,
 * child content, then a closing c_2.B call. A caseIndex paired with receiver or argument objects
 * of the wrong types fails with ClassCastException at the first cast that does not match.
 */
package app.ui.compose

import A.B_2
import A.C_2
import A.f0_2
import A.m0_2
import Aa.h_2
import B1.A_2
import F0.z_2
import H7.v0_2
import H9.a_2
import M0.t_2
import N.M1_2
import Q.B0_2
import Q.U0_2
import Q.U_2
import Q.l0_2
import Q.l_2
import Q.m_2
import Q.r_2
import Q.s_2
import Qa.o_2
import R9.D_2
import Y.g_2
import c0.i_2
import com.google.android.gms.internal.play_billing.y_2
import com.revenuecat.purchases.c_2
import g0.j
import ic.d_2
import ic.e_2
import app.personaldata.E_2
import app.reflect.f_2
import app.reflect.u_2
import v0.H_2
import v0.V_2
import x0.n_2

/**
 * Holds the two captured values and the selector for invoke. Which role receiver and argument play
 * differs by case: the view model is receiver in cases 0, 1, 2, 6, 11 and 13, but argument in case
 * 3 and in the else branch.
 */
class ScreenContentLambda(
    private val receiver: Any?,
    private val caseIndex: Int,
    private val argument: Any?,
) : e_2 {
    /**
     * Always returns Unit when it returns at all. The override takes Any? for all three
     * parameters, so each branch casts them itself, and flags that are not a Number fail at the
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Base value read once and passed into every modifier chain built below.
        val modifierCompanion = i_2.z
        // Sentinel compared by identity (===) with each value read back from the composer; a match
        // makes the branch build a fresh value and store it with h0.
        val empty: U_2 = l_2.a
        // Any caseIndex outside 0 to 13, including negative ones, falls through to the else
        // branch.
        when (caseIndex) {
            // Field bound to the view model's onEmailChange; unlike cases 1 and 2, it also passes
            // keyboard options and an error text.
            0 -> {
                val scope = p1 as C_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                // nothing changed: skip the group
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as r_2
                impl.V(-303502619)
                // The object held in focusRequester is created only when this read returns the
                // sentinel. No input is compared, so later runs reuse the first instance.
                var cachedRequester = impl.K()
                if (cachedRequester === empty) {
                    cachedRequester = j()
                    impl.h0(cachedRequester)
                }
                val focusRequester = cachedRequester as j
                // c_2.m takes impl, false and the next key, and returns the value tested against
                // the sentinel. The effect built from focusRequester is therefore made once and
                // reused alongside the requester above.
                var cachedEffect = c_2.m(impl, false, -303500707)
                if (cachedEffect === empty) {
                    cachedEffect = a_2(focusRequester, null)
                    impl.h0(cachedEffect)
                }
                val focusEffect = cachedEffect as d_2
                impl.t(false)
                // Unit is passed as the key to s_2.e; it is the same object on every run.
                s_2.e(impl, focusEffect, Unit)
                // Here d_2.d with 1.0f wraps the companion first, and the focus call wraps that
                // result. Cases 1 and 2 nest them the other way round, so copying a chain between
                // branches changes it.
                val fieldModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    focusRequester,
                )
                // uiState.value is read twice in this branch: once for field a as the field value
                // and once for field c as the error text, both cast to G9.d_2.
                val uiState = argument as U0_2
                val fieldValue: t_2 = (uiState.value as G9.d_2).a
                impl.V(-303492832)
                val viewModel = receiver as G9.c_2
                // impl.i(viewModel) runs before the slot read. The reference is rebuilt when it
                // returns true or when the slot holds the sentinel, so a view model reported as
                // changed gets a fresh binding.
                val viewModelChanged = impl.i(viewModel)
                var cachedChange = impl.K()
                if (viewModelChanged || cachedChange === empty) {
                    // A_2 names the method by text and by its JVM descriptor, which shows one
                    // TextFieldValue parameter and a void return. The result is cast to f_2 and
                    // later to ic.b_2, so A_2 must implement both.
                    cachedChange = A_2(
                        1, viewModel, G9.c_2::class.java, "onEmailChange",
                        "onEmailChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 4,
                    )
                    impl.h0(cachedChange)
                }
                val onEmailChange = cachedChange as f_2
                impl.t(false)
                val keyboardOptions = h4.r_2.s()
                val errorText = (uiState.value as G9.d_2).c
                // Field value, callback, modifier, keyboard options and error text are the only
                // non-null inputs here. Cases 1 and 2 pass different trailing numbers, so the
                // argument lists are not interchangeable.
                q0.c_2.m(fieldValue, onEmailChange as ic.b_2, fieldModifier, null, null, false, keyboardOptions, 0, errorText, impl, 0, 184)
                return Unit
            }
            // Field bound to onNameChange, with no keyboard options and no error text, so those
            // slots get null.
            1 -> {
                val scope = p1 as C_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as r_2
                impl.V(1009879667)
                var cachedRequester = impl.K()
                if (cachedRequester === empty) {
                    cachedRequester = j()
                    impl.h0(cachedRequester)
                }
                val focusRequester = cachedRequester as j
                var cachedEffect = c_2.m(impl, false, 1009881579)
                if (cachedEffect === empty) {
                    // The effect comes from K9.a_2 rather than the a_2 used in case 0, but it is
                    // cached the same way.
                    cachedEffect = K9.a_2(focusRequester, null)
                    impl.h0(cachedEffect)
                }
                val focusEffect = cachedEffect as d_2
                impl.t(false)
                s_2.e(impl, focusEffect, Unit)
                // The focus call comes first here, then d_2.d with 1.0f: the reverse of case 0.
                val fieldModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.ui.focus.a_2.a(modifierCompanion, focusRequester),
                    1.0f,
                )
                // The state is read only once, as J9.c_2, because no error text is passed on.
                val fieldValue: t_2 = ((argument as U0_2).value as J9.c_2).a
                impl.V(1009889421)
                val viewModel = receiver as J9.b_2
                val viewModelChanged = impl.i(viewModel)
                var cachedChange = impl.K()
                if (viewModelChanged || cachedChange === empty) {
                    cachedChange = A_2(
                        1, viewModel, J9.b_2::class.java, "onNameChange",
                        "onNameChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 11,
                    )
                    impl.h0(cachedChange)
                }
                val onNameChange = cachedChange as f_2
                impl.t(false)
                q0.c_2.m(fieldValue, onNameChange as ic.b_2, fieldModifier, null, null, false, null, 0, null, impl, 0, 504)
                return Unit
            }
            // Field bound to onPasswordChange and drawn by u_2.f instead of q0.c_2.m. Its error
            // text comes from field b of N9.d_2, not from field c as in case 0.
            2 -> {
                val scope = p1 as C_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as r_2
                impl.V(1518344147)
                var cachedRequester = impl.K()
                if (cachedRequester === empty) {
                    cachedRequester = j()
                    impl.h0(cachedRequester)
                }
                val focusRequester = cachedRequester as j
                var cachedEffect = c_2.m(impl, false, 1518346059)
                if (cachedEffect === empty) {
                    cachedEffect = O9.a_2(focusRequester, null)
                    impl.h0(cachedEffect)
                }
                val focusEffect = cachedEffect as d_2
                impl.t(false)
                s_2.e(impl, focusEffect, Unit)
                val fieldModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.ui.focus.a_2.a(modifierCompanion, focusRequester),
                    1.0f,
                )
                val uiState = argument as U0_2
                val fieldValue: t_2 = (uiState.value as N9.d_2).a
                impl.V(1518354161)
                val viewModel = receiver as N9.c_2
                val viewModelChanged = impl.i(viewModel)
                var cachedChange = impl.K()
                if (viewModelChanged || cachedChange === empty) {
                    cachedChange = A_2(
                        1, viewModel, N9.c_2::class.java, "onPasswordChange",
                        "onPasswordChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 13,
                    )
                    impl.h0(cachedChange)
                }
                val onPasswordChange = cachedChange as f_2
                impl.t(false)
                val errorText = (uiState.value as N9.d_2).b
                u_2.f(fieldValue, onPasswordChange as ic.b_2, fieldModifier, null, null, 0, errorText, impl, 0, 56)
                return Unit
            }
            // Full-width button bound to onFinishWorkoutClick. Here receiver holds the state
            // object and argument holds the view model, the reverse of cases 0 to 2.
            3 -> {
                val scope = p1 as m0_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, 4 is added if impl.g(scope) returns
                // true, else 2. For example, changed 16 with g false gives 18, and 18 and 0x13 is
                // 18, so a skip may happen. With g true it gives 20, and 20 and 0x13 is 16, so the
                // button always renders.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as r_2).g(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // The modifier is built from the scope passed in p1, with 1.0f.
                val buttonModifier = m0_2.a(scope, modifierCompanion, 1.0f)
                // The loading flag is field c of receiver, read on every call with no caching.
                val loading = (receiver as o_2).c
                val buttonText = u_2.j(a.a_2.J, composer)
                val impl = composer as r_2
                impl.V(-109710766)
                val viewModel = argument as Qa.d_2
                val viewModelChanged = impl.i(viewModel)
                var cachedClick = impl.K()
                if (viewModelChanged || cachedClick === empty) {
                    // Aa.f_2 takes 0 where A_2 in the field cases takes 1. Its descriptor ()V
                    // shows a method with no parameters, and the result is later cast to ic.a_2.
                    cachedClick = Aa.f_2(0, viewModel, Qa.d_2::class.java, "onFinishWorkoutClick", "onFinishWorkoutClick()V", 0, 27)
                    impl.h0(cachedClick)
                }
                val onFinishClick = cachedClick as f_2
                impl.t(false)
                // The loading flag goes in the fifth position, after false.
                Y5.a_2.d(buttonText, onFinishClick as ic.a_2, buttonModifier, false, loading, impl, 0, 8)
                return Unit
            }
            // Item body with no skip test, so every call rebuilds the child; p1 is the item
            // itself, not a scope.
            4 -> {
                val child = p1 as O4.a_2
                val composer = p2 as m_2
                (p3 as Number).toInt()
                // The key comes from u_2.O applied to child.a. The same child is captured by the
                // h_2 content, so key and content always describe one item.
                val childKey = u_2.O(child.a)
                // argument is cast to e_2 and then to Y.b_2, so it must implement both. g_2.b gets
                // the composer, a fixed key and an h_2 wrapping argument, 5 and the child.
                val childContent = g_2.b(composer, -433908510, h_2((argument as e_2) as Y.b_2, 5, child))
                (receiver as Z.c_2).e(childKey, childContent, composer, 560)
                return Unit
            }
            // p1 is cast to m0_2 even though only the receiver test decides what is drawn.
            5 -> {
                val scope = p1 as m0_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val closeType = S8.h_2.Close
                // The comparison is by identity (===) with the S8.h_2.Close object. Any other
                // receiver returns Unit with nothing drawn, and argument serves as the click
                // callback only when it matches.
                if ((receiver as S8.h_2) === closeType) {
                    b.a_2.f(y_2.A(), argument as ic.a_2, null, false, 0L, 0.0f, 0L, 0.0f, 0.0f, composer, 0, 508)
                }
                return Unit
            }
            // Column of four rows (gender, age, height and weight). Each row has a title text, a
            // value text and a click bound to the view model, with a Y5.a_2.a call between rows.
            6 -> {
                val scope = p1 as C_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as r_2
                // column layout node
                impl.V(-483455358)
                // The policy comes from B_2.a with A.l_2.c and c0.a_2.K; cases 9 and 10 build
                // their column policy the same way.
                val measurePolicy: H_2 = B_2.a(A.l_2.c, c0.a_2.K, impl)
                impl.V(-1323940314)
                val compoundKeyHash = impl.P
                val localMap: l0_2 = impl.p()
                val nodeConstructor: n_2 = x0.i_2.b
                val skippableUpdate: Y.b_2 = V_2.i(modifierCompanion)
                // When impl.a is not a Q.d_2, s_2.H() runs and a NullPointerException is then
                // thrown, so this branch never continues past here in that case.
                if (impl.a !is Q.d_2) {
                    s_2.H()
                    throw NullPointerException()
                }
                // impl.O chooses between o(nodeConstructor) and k0(). The same flag also forces
                // the key-hash step below.
                impl.Y()
                if (impl.O) {
                    impl.o(nodeConstructor)
                } else {
                    impl.k0()
                }
                s_2.T(impl, x0.i_2.e, measurePolicy)
                s_2.T(impl, x0.i_2.d, localMap)
                val setCompositeKeyHash = x0.i_2.f
                // c_2.x runs when impl.O is true or when the value read back is not equal (!=, not
                // identity) to compoundKeyHash.
                if (impl.O || impl.K() != compoundKeyHash) {
                    c_2.x(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                // c_2.y receives the update built from modifierCompanion and a B0_2 wrapping impl;
                // the rows below are added after it.
                c_2.y(0, skippableUpdate, B0_2(impl), impl, 2058660585)
                val genderTitle = u_2.j(a.a_2.h0, impl)
                val uiState = argument as U0_2
                // The gender value is itself a text lookup, because c.a() yields the input given
                // to u_2.j. Age instead uses d.toString(), height uses p4.e_2.H and weight uses
                // u_2.S.
                val genderValue = u_2.j((uiState.value as D_2).c.a(), impl)
                // Each row has its own V key and its own cached click, so the four bindings are
                // stored apart. All four are S9.c_2 references with ()V that differ only in method
                // name and final number.
                impl.V(-3968767)
                val viewModel = receiver as R9.d_2
                val genderChanged = impl.i(viewModel)
                var cachedGenderClick = impl.K()
                if (genderChanged || cachedGenderClick === empty) {
                    cachedGenderClick = S9.c_2(0, viewModel, R9.d_2::class.java, "onGenderSelectionClick", "onGenderSelectionClick()V", 0,
                        0)
                    impl.h0(cachedGenderClick)
                }
                val onGenderClick = cachedGenderClick as f_2
                impl.t(false)
                // y_2.d gets the title, the value and the click. The other slots are null or 0L,
                // and the trailing 54 is the same for all four rows.
                y_2.d(genderTitle, null, 0L, genderValue, 0L, null, onGenderClick as ic.a_2, impl, 0, 54)
                // This is the first of three separators, so none follows the weight row.
                Y5.a_2.a(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 0.0f, impl, 6, 2)
                val ageTitle = u_2.j(a.a_2.a0, impl)
                // Age shows the raw toString() of field d, with no formatting call.
                val ageValue = (uiState.value as D_2).d.toString()
                impl.V(-3960386)
                val ageChanged = impl.i(viewModel)
                var cachedAgeClick = impl.K()
                if (ageChanged || cachedAgeClick === empty) {
                    cachedAgeClick = S9.c_2(0, viewModel, R9.d_2::class.java, "onAgeSelectionClick", "onAgeSelectionClick()V", 0, 1)
                    impl.h0(cachedAgeClick)
                }
                val onAgeClick = cachedAgeClick as f_2
                impl.t(false)
                y_2.d(ageTitle, null, 0L, ageValue, 0L, null, onAgeClick as ic.a_2, impl, 0, 54)
                Y5.a_2.a(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 0.0f, impl, 6, 2)
                val heightTitle = u_2.j(a.a_2.l0, impl)
                val heightValue = p4.e_2.H((uiState.value as D_2).e, impl)
                impl.V(-3951871)
                val heightChanged = impl.i(viewModel)
                var cachedHeightClick = impl.K()
                if (heightChanged || cachedHeightClick === empty) {
                    cachedHeightClick = S9.c_2(0, viewModel, R9.d_2::class.java, "onHeightSelectionClick", "onHeightSelectionClick()V", 0,
                        2)
                    impl.h0(cachedHeightClick)
                }
                val onHeightClick = cachedHeightClick as f_2
                impl.t(false)
                y_2.d(heightTitle, null, 0L, heightValue, 0L, null, onHeightClick as ic.a_2, impl, 0, 54)
                Y5.a_2.a(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 0.0f, impl, 6, 2)
                val weightTitle = u_2.j(a.a_2.s0, impl)
                val weightValue = u_2.S((uiState.value as D_2).f, impl)
                impl.V(-3943263)
                val weightChanged = impl.i(viewModel)
                var cachedWeightClick = impl.K()
                if (weightChanged || cachedWeightClick === empty) {
                    cachedWeightClick = S9.c_2(0, viewModel, R9.d_2::class.java, "onWeightSelectionClick", "onWeightSelectionClick()V", 0,
                        3)
                    impl.h0(cachedWeightClick)
                }
                val onWeightClick = cachedWeightClick as f_2
                impl.t(false)
                y_2.d(weightTitle, null, 0L, weightValue, 0L, null, onWeightClick as ic.a_2, impl, 0, 54)
                // Every path past the applier check reaches this c_2.B call, which closes the
                // column opened above. No return should be added between the two.
                c_2.B(impl, false, true, false, false)
                return Unit
            }
            // Forwards to receiver with the modifier from argument joined to p1 by j (argument
            // first), passing 0 as flags.
            7 -> {
                val otherModifier = p1 as c0.l_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                // The mask 0xe covers bits 1 to 3. For example, changed 16 with g false gives 18,
                // and 18 and 0x5b is 18, so a skip may happen. With g true it gives 20, and 20 and
                // 0x5b is 16, so the call is forwarded.
                val dirty = if ((0xe and changed) == 0) changed or (if ((composer as r_2).g(otherModifier)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // The join happens again on every call that is not skipped; no cached value is
                // involved.
                val combinedModifier = (argument as c0.l_2).j(otherModifier)
                (receiver as e_2).invoke(combinedModifier, composer, 0)
                return Unit
            }
            // Box around the item held by argument. The modifier comes from p1, and receiver draws
            // field a of the T4.a_2 with flags 8.
            8 -> {
                val modifier = p1 as c0.l_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((0xe and changed) == 0) changed or (if ((composer as r_2).g(modifier)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as r_2
                // box layout node
                impl.V(733328855)
                // A.t_2.c with c0.a_2.z and false gives the policy, and the node steps that follow
                // match the column cases.
                val measurePolicy: H_2 = A.t_2.c(c0.a_2.z, false, impl)
                impl.V(-1323940314)
                val compoundKeyHash = impl.P
                val localMap: l0_2 = impl.p()
                val nodeConstructor: n_2 = x0.i_2.b
                val skippableUpdate: Y.b_2 = V_2.i(modifier)
                if (impl.a !is Q.d_2) {
                    s_2.H()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.O) {
                    impl.o(nodeConstructor)
                } else {
                    impl.k0()
                }
                s_2.T(impl, x0.i_2.e, measurePolicy)
                s_2.T(impl, x0.i_2.d, localMap)
                val setCompositeKeyHash = x0.i_2.f
                if (impl.O || impl.K() != compoundKeyHash) {
                    c_2.x(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                c_2.y(0, skippableUpdate, B0_2(impl), impl, 2058660585)
                // The content call sits between c_2.y and c_2.B, so it runs inside the box node.
                val item = (argument as T4.a_2).a
                (receiver as e_2).invoke(item, impl, 8)
                c_2.B(impl, false, true, false, false)
                return Unit
            }
            // Column whose content is drawn by receiver, an ic.f_2 called with A.D_2.a, argument
            // cast to M1_2, impl and flags 6.
            9 -> {
                val scope = p1 as C_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // d_2.d with 1.0f is applied first, then A.d_2.i, then A.d_2.h, each wrapping the
                // previous result.
                val sheetModifier = A.d_2.h(A.d_2.i(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)))
                val impl = composer as r_2
                // column layout node
                impl.V(-483455358)
                val measurePolicy: H_2 = B_2.a(A.l_2.c, c0.a_2.K, impl)
                impl.V(-1323940314)
                val compoundKeyHash = impl.P
                val localMap: l0_2 = impl.p()
                val nodeConstructor: n_2 = x0.i_2.b
                val skippableUpdate: Y.b_2 = V_2.i(sheetModifier)
                if (impl.a !is Q.d_2) {
                    s_2.H()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.O) {
                    impl.o(nodeConstructor)
                } else {
                    impl.k0()
                }
                s_2.T(impl, x0.i_2.e, measurePolicy)
                s_2.T(impl, x0.i_2.d, localMap)
                val setCompositeKeyHash = x0.i_2.f
                if (impl.O || impl.K() != compoundKeyHash) {
                    c_2.x(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                c_2.y(0, skippableUpdate, B0_2(impl), impl, 2058660585)
                val columnScope = A.D_2.a
                (receiver as ic.f_2).invoke(columnScope, argument as M1_2, impl, 6)
                c_2.B(impl, false, true, false, false)
                return Unit
            }
            // Card built as a column that holds a row (a literal text and a title), followed by a
            // description and a button. The button's click is built from the launcher and the
            // coroutine scope.
            10 -> {
                val scope = p1 as C_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Both values are used twice. 16 pads the card and is the button's second padding
                // argument, and 20 pads the card and is the description's second padding argument,
                // so changing one moves two spacings.
                val horizontalPadding = 16f
                val verticalPadding = 20f
                val cardModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, horizontalPadding, verticalPadding)
                val impl = composer as r_2
                // column layout node
                impl.V(-483455358)
                val measurePolicy: H_2 = B_2.a(A.l_2.c, c0.a_2.K, impl)
                impl.V(-1323940314)
                val compoundKeyHash = impl.P
                val localMap: l0_2 = impl.p()
                val nodeConstructor: n_2 = x0.i_2.b
                val skippableUpdate: Y.b_2 = V_2.i(cardModifier)
                // validApplier is computed once and checked again before the row, so both nodes
                // rely on the same test of impl.a.
                val validApplier = impl.a is Q.d_2
                if (!validApplier) {
                    s_2.H()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.O) {
                    impl.o(nodeConstructor)
                } else {
                    impl.k0()
                }
                // The setters are held in locals so the row below can reuse them, just as it
                // reuses nodeConstructor.
                val setMeasurePolicy = x0.i_2.e
                s_2.T(impl, setMeasurePolicy, measurePolicy)
                val setLocalMap = x0.i_2.d
                s_2.T(impl, setLocalMap, localMap)
                val setCompositeKeyHash = x0.i_2.f
                if (impl.O || impl.K() != compoundKeyHash) {
                    c_2.x(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                c_2.y(0, skippableUpdate, B0_2(impl), impl, 2058660585)
                // row layout node
                val rowAlignment = c0.a_2.I
                // The row is opened inside the column, after the column's c_2.y call, using
                // A.l0_2.a with A.l_2.a and rowAlignment.
                impl.V(693286680)
                val rowMeasurePolicy: H_2 = A.l0_2.a(A.l_2.a, rowAlignment, impl)
                impl.V(-1323940314)
                val rowKeyHash = impl.P
                val rowLocalMap: l0_2 = impl.p()
                val rowSkippableUpdate: Y.b_2 = V_2.i(modifierCompanion)
                if (!validApplier) {
                    s_2.H()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.O) {
                    impl.o(nodeConstructor)
                } else {
                    impl.k0()
                }
                s_2.T(impl, setMeasurePolicy, rowMeasurePolicy)
                s_2.T(impl, setLocalMap, rowLocalMap)
                if (impl.O || impl.K() != rowKeyHash) {
                    c_2.x(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                }
                c_2.y(0, rowSkippableUpdate, B0_2(impl), impl, 2058660585)
                // The first argument is a fixed string literal; the style is field d of
                // W6.b_2.w(impl).
                v0_2.E("\ud83d\udc93", W6.b_2.w(impl).d, null, 0L, null, 0, 0, impl, 6, 124)
                // Only the first padding slot gets 14f; the trailing 14 is passed as given.
                val titleModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 14f, 0.0f, 0.0f, 0.0f, 14)
                v0_2.E(u_2.j(a.a_2.t, impl), W6.b_2.w(impl).c, titleModifier, 0L, null, 0, 0, impl, 384, 120)
                // This c_2.B matches the row, so the description and button that follow are added
                // to the column rather than the row. The final c_2.B matches the column.
                c_2.B(impl, false, true, false, false)
                val descriptionModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, verticalPadding, 0.0f, 0.0f, 13)
                // The fourth argument is bd.l_2.K applied to field n of W6.b_2.r(impl), and 384 is
                // passed where the literal text used 6.
                v0_2.E(u_2.j(a.a_2.s, impl), W6.b_2.w(impl).i, descriptionModifier, bd.l_2.K(W6.b_2.r(impl).n), null, 0, 0, impl, 384, 112)
                val buttonModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, horizontalPadding, 0.0f, 0.0f, 13)
                val buttonText = u_2.j(a.a_2.W, impl)
                val buttonStyle: z_2 = W6.b_2.w(impl).m
                val buttonPadding: f0_2 = V8.a_2.b
                impl.V(1654707185)
                val launcher = receiver as d.h_2
                val launcherChanged = impl.i(launcher)
                val coroutineScope = argument as tc.c_2
                // or on Booleans does not short-circuit, so impl.g(coroutineScope) runs even when
                // launcherChanged is true. The click is rebuilt if either check reports a change
                // or the slot holds the sentinel.
                val inputsChanged = launcherChanged or impl.g(coroutineScope)
                var cachedClick = impl.K()
                if (inputsChanged || cachedClick === empty) {
                    // Ga.d_2 captures the launcher, 10 and the coroutine scope. It is cast
                    // straight to ic.a_2 rather than going through f_2 like the view-model
                    // references.
                    cachedClick = Ga.d_2(launcher, 10, coroutineScope)
                    impl.h0(cachedClick)
                }
                val onButtonClick = cachedClick as ic.a_2
                impl.t(false)
                // The button gets the cached click, style field m and V8.a_2.b; the trailing
                // 1573248 and 24 are passed as given.
                bd.l_2.f(buttonText, onButtonClick, buttonModifier, false, false, buttonStyle, buttonPadding, impl, 1573248, 24)
                c_2.B(impl, false, true, false, false)
                return Unit
            }
            // Full-width button bound to onJoinClick. Unlike case 3, receiver is the view model,
            // and the loading flag is field a of the state held in argument.
            11 -> {
                val scope = p1 as m0_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as r_2).g(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val buttonModifier = m0_2.a(scope, modifierCompanion, 1.0f)
                // The state value is read again on each call that is not skipped, so the flag
                // follows the latest value.
                val loading = ((argument as U0_2).value as ha.d_2).a
                val buttonText = u_2.j(a.a_2.u, composer)
                val impl = composer as r_2
                impl.V(-1465569496)
                val viewModel = receiver as ha.c_2
                val viewModelChanged = impl.i(viewModel)
                var cachedClick = impl.K()
                if (viewModelChanged || cachedClick === empty) {
                    cachedClick = S9.c_2(0, viewModel, ha.c_2::class.java, "onJoinClick", "onJoinClick()V", 0, 25)
                    impl.h0(cachedClick)
                }
                val onJoinClick = cachedClick as f_2
                impl.t(false)
                bd.l_2.f(buttonText, onJoinClick as ic.a_2, buttonModifier, false, loading, null, null, impl, 0, 104)
                return Unit
            }
            // List item that passes the current state value (as p9.l_2) and receiver (as p9.g_2)
            // to b.a_2.c with a null third argument.
            12 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                b.a_2.c((argument as U0_2).value as p9.l_2, receiver as p9.g_2, null, composer, 0)
                return Unit
            }
            // Error item for a list. It shows a fixed literal, the error's title and a(), with a
            // click bound to onRefreshClick.
            13 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                // Same bit rule as case 3: changed 16 with impl.g(scope) false gives 18, which
                // passes the 0x13 test and may skip.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as r_2).g(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as r_2
                impl.V(911731627)
                val viewModel = receiver as qa.n_2
                val viewModelChanged = impl.i(viewModel)
                var cachedClick = impl.K()
                if (viewModelChanged || cachedClick === empty) {
                    // E_2 takes the same argument layout as S9.c_2 and Aa.f_2 above: 0, the view
                    // model, its class, the name, ()V, 0 and a final number.
                    cachedClick = E_2(0, viewModel, qa.n_2::class.java, "onRefreshClick", "onRefreshClick()V", 0, 20)
                    impl.h0(cachedClick)
                }
                val refreshReference = cachedClick as f_2
                impl.t(false)
                val onRefreshClick = refreshReference as ic.a_2
                // The modifier is built through the lazy scope from p1, wrapping d_2.c with 60f in
                // the second padding slot.
                val errorModifier = androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c, 0.0f, 60f,
                        0.0f, 0.0f, 13),
                )
                val error = argument as k9.c_2
                // error.title and error.a() are read on each call. The literal first argument and
                // the flags 6 and 32 are passed as given.
                kc.a_2.d("\ud83d\ude13", onRefreshClick, errorModifier, error.title, error.a(), null, impl, 6, 32)
                return Unit
            }
            else -> {
                // Fallback for every other caseIndex: argument is the view model and receiver a
                // B.i_2, and both are handed to sa.m_2.a. An index meant for another case also
                // lands here and fails at these casts if the types differ.
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val viewModel = argument as qa.n_2
                sa.m_2.a(receiver as B.i_2, viewModel, composer, 0)
                return Unit
            }
        }
    }
}
