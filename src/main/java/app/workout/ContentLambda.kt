/*
 * Four-argument function object whose caseIndex selects a Compose body. Case 0 is a layout call
 * fed a cached LambdaDispatch. Case 1 switches over FriendsViewState. Case 2 shows a people dialog
 * for a JoinLeaderboardChild. Any other index shows a finish-workout two-button sheet. In each
 * body p3 is the composer, p4 is the changed flags, and each callback is kept through a K then h0
 * pair so that it is rebuilt only when the component check reports a change.
 */
package app.workout

import app.keys.AppUiUtils
import app.reflect.AppHelpers
import app.resources.TabTints
import app.sheet.TwoButtonSheet
import app.support.AbstractDecoder
import app.util.AppUtils
import app.util2.ComposeUtils
import app.workout.webview.WorkoutChild
import app.workout.webview.WorkoutComponent
import friends.Empty
import friends.ErrorState
import friends.FriendsComponent
import friends.FriendsViewState
import friends.JoinLeaderboardChild
import friends.Loading
import signup.LambdaDispatch
import kotlin.reflect.KFunction0

/**
 * callbacks must be a FriendsComponent for caseIndex 0, 1 and 2, and a WorkoutComponent for any
 * other index. A mismatch fails with ClassCastException inside the chosen branch.
 */
class ContentLambda(
    private val callbacks: O4.d_2,
    private val caseIndex: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as u.h_2
                val friends = p2 as tc.b_2
                val composer = p3 as Q.m_2
                val changed = (p4 as Number).toInt()
                val fill = androidx.compose.foundation.layout.d_2.c
                val f0 = androidx.compose.foundation.layout.a_2.b(20f, 0.0F, 13)
                val composerImpl = composer as Q.r_2
                composerImpl.V(-326790106)
                // Since && binds tighter than ||, this reads as (bits 0x70 xor 0x30 above 32 and
                // g(friends)) or (bits 0x30 equal 32). With changed 0x20 the second test is true.
                // With 0x50 the xor gives 0x60, so g(friends) decides. With 0x10 both tests fail.
                val friendsChanged =
                    ((changed and 0x70) xor 0x30) > 32 && composerImpl.g(friends) || (changed and 0x30) == 32
                val component = callbacks as FriendsComponent
                val changedAny = friendsChanged or composerImpl.i(component)
                var content = composerImpl.K()
                // A new LambdaDispatch over friends and component is made only when a check is
                // true or K returned the Q.l_2.a sentinel. Otherwise the value from K is reused.
                if (changedAny || content === Q.l_2.a) {
                    content = LambdaDispatch(friends, 14, component)
                    composerImpl.h0(content)
                }
                val b1 = content as (Any?) -> Unit
                composerImpl.t(false)
                B.m_2.a(fill, null, f0, false, null, null, null, false, b1, composerImpl, 390, 250)
            }
            1 -> {
                val scope = p1 as u.h_2
                val targetState = p2 as FriendsViewState
                val composer = p3 as Q.m_2
                (p4 as Number).toInt()
                val composerImpl = composer as Q.r_2
                // Loading and Empty are matched by equality. The error case is matched by type, so
                // its title and description can be read.
                if (targetState == Loading) {
                    composerImpl.V(1762422013)
                    AppUiUtils.BottomSheetContent(
                        callbacks as FriendsComponent,
                        androidx.compose.foundation.layout.d_2.c,
                        composerImpl,
                        48,
                    )
                    composerImpl.t(false)
                } else if (targetState == Empty) {
                    composerImpl.V(1762703152)
                    AbstractDecoder.ContentColumn(androidx.compose.foundation.layout.d_2.c, composerImpl, 6)
                    composerImpl.t(false)
                } else {
                    // A state that is none of Loading, Empty or ErrorState throws
                    // NoWhenBranchMatchedException after the V and t calls.
                    if (targetState !is ErrorState) {
                        composerImpl.V(-2021359175)
                        composerImpl.t(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.V(1762943371)
                    composerImpl.V(-2021337482)
                    val component = callbacks as FriendsComponent
                    val changedAny = composerImpl.i(component)
                    var refreshRef = composerImpl.K()
                    // The bound onRefreshClick reference is rebuilt only when the component check
                    // is true or K gave the sentinel, so the same callback object is passed while
                    // the component is unchanged.
                    if (changedAny || refreshRef === Q.l_2.a) {
                        refreshRef = component::onRefreshClick
                        composerImpl.h0(refreshRef)
                    }
                    val onRefresh = refreshRef as KFunction0<Unit>
                    composerImpl.t(false)
                    val error = targetState.error
                    val s = error.description
                    // The row is led by the fixed escaped string and shows the error title, the
                    // description and the refresh callback.
                    ComposeUtils.ClickableLabelRow(
                        "\uD83D\uDE13",
                        onRefresh,
                        androidx.compose.foundation.layout.d_2.c,
                        error.title,
                        s,
                        null,
                        composerImpl,
                        390,
                        32,
                    )
                    composerImpl.t(false)
                }
            }
            2 -> {
                val child = p1 as JoinLeaderboardChild
                p2 as N.M1_2
                val composer = p3 as Q.m_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When bits 0x6 of changed are clear, the child is checked with g, or with i if
                // bit 8 is set. dirty then gains 4 for a changed child or 2 for an unchanged one.
                if ((changed and 6) == 0) {
                    val childChanged = if ((changed and 8) == 0) {
                        (composer as Q.r_2).g(child)
                    } else {
                        (composer as Q.r_2).i(child)
                    }
                    dirty = changed or (if (childChanged) 4 else 2)
                }
                // The skip needs bits 0x80 and 2 set, bit 1 clear, and B() true. For example,
                // changed 0x80 with an unchanged child gives dirty 0x82, which masks to 130, so
                // P() runs. A changed child gives 0x84, which masks to 0x80, so the dialog is
                // composed.
                if ((dirty and 0x83) == 130 && (composer as Q.r_2).B()) {
                    (composer as Q.r_2).P()
                } else {
                    if (child !is JoinLeaderboardChild) {
                        throw NoWhenBranchMatchedException()
                    }
                    val composerImpl = composer as Q.r_2
                    composerImpl.V(-1430434819)
                    val component = callbacks as FriendsComponent
                    val changedAny = composerImpl.i(component)
                    var dismissRef = composerImpl.K()
                    if (changedAny || dismissRef === Q.l_2.a) {
                        dismissRef = component::onDismissBottomSheet
                        composerImpl.h0(dismissRef)
                    }
                    val onDismiss = dismissRef as KFunction0<Unit>
                    composerImpl.t(false)
                    // The dialog gets the child's own component, while dismissal goes to the
                    // FriendsComponent from callbacks.
                    AppUtils.PeopleDialog(child.component, onDismiss, null, composerImpl, 0)
                }
            }
            else -> {
                val child = p1 as WorkoutChild
                p2 as N.M1_2
                val composer = p3 as Q.m_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // This uses the same dirty computation as the JoinLeaderboardChild case: 4 marks a
                // changed child, 2 an unchanged one, and bit 8 picks i over g.
                if ((changed and 6) == 0) {
                    val childChanged = if ((changed and 8) == 0) {
                        (composer as Q.r_2).g(child)
                    } else {
                        (composer as Q.r_2).i(child)
                    }
                    dirty = changed or (if (childChanged) 4 else 2)
                }
                if ((dirty and 0x83) == 130 && (composer as Q.r_2).B()) {
                    (composer as Q.r_2).P()
                } else {
                    // Only WorkoutChild.Finished is handled, and any other child throws.
                    if (child != WorkoutChild.Finished) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The three labels are resolved through the composer on every run, not cached
                    // like the callbacks.
                    val s = AppHelpers.getLocalizedString(TabTints.finishWorkoutTitle, composer)
                    val s1 = AppHelpers.getLocalizedString(TabTints.finishWorkoutConfirm, composer)
                    val s2 = AppHelpers.getLocalizedString(TabTints.finishWorkoutCancel, composer)
                    val composerImpl = composer as Q.r_2
                    composerImpl.V(1126764971)
                    val component = callbacks as WorkoutComponent
                    val confirmChanged = composerImpl.i(component)
                    var confirmRef = composerImpl.K()
                    val empty = Q.l_2.a
                    if (confirmChanged || confirmRef === empty) {
                        confirmRef = component::onFinishWorkoutConfirmClick
                        composerImpl.h0(confirmRef)
                    }
                    val onConfirm = confirmRef as KFunction0<Unit>
                    composerImpl.t(false)
                    // Each callback has its own V key and its own K and h0 pair, so confirm and
                    // close are cached separately.
                    composerImpl.V(1126767591)
                    val closeChanged = composerImpl.i(component)
                    var closeRef = composerImpl.K()
                    if (closeChanged || closeRef === empty) {
                        closeRef = component::onCloseBottomSheetClick
                        composerImpl.h0(closeRef)
                    }
                    val onClose = closeRef as KFunction0<Unit>
                    composerImpl.t(false)
                    // The labels go in title, confirm, cancel order, followed by the confirm and
                    // close callbacks.
                    TwoButtonSheet.Content(s, s1, s2, onConfirm, onClose, null, composerImpl, 0)
                }
            }
        }
        return Unit
    }
}
