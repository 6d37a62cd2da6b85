/*
 * Implements a one-argument callback whose three captured values are untyped and are cast
 * differently in each branch chosen by kind. Kind 0 records whether any permission was granted and
 * reacts to it. Kind 1 attaches a VideoStateListener to a player. Kind 2 prunes retained state for
 * keys that are gone. Kind 3 adds calendar screen content by load status. Any other kind swaps the
 * c field inside an x4 result. Callers must pass values of the types each branch casts to, or a
 * ClassCastException follows.
 */
package app.ui.components2

import Q.BooleanStateCell
import Q.ObservableStateCell
import android.content.Context
import android.content.res.Configuration
import app.ui.calendar.StateContentLambda
import app.ui.layout.ConfigurationContentLambda
import app.util.AppUtils
import ic.Callback2
import app.session.flows.LocalStepStore
import activity.calendar.ActivityCalendarComponent
import activity.calendar.ActivityCalendarState
import activity.calendar.ErrorStatus
import activity.calendar.LoadedStatus
import activity.calendar.LoadingStatus

class EffectLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Callback2 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val grantedPermissions = value as Set<*>
                val context = second as Context
                val hasPermissions = !(grantedPermissions as Collection<*>).isEmpty()
                var stateRef: Cc.j0_2
                var oldValue: Any?
                do {
                    stateRef = (first as LocalStepStore).permissionState
                    val current = stateRef.value
                    oldValue = current
                    (current as Boolean).javaClass
                } while (!stateRef.k(oldValue, hasPermissions))
                // An empty set, which also stored false above, calls AppUtils.Z with false;
                // otherwise the granted set is forwarded to the third callback.
                if (grantedPermissions.isEmpty()) {
                    AppUtils.Z(context, false)
                } else {
                    (third as Callback2).invoke(grantedPermissions)
                }
                return Unit
            }
            1 -> {
                val scope = value as Q.H_2
                val exoPlayer = first as O2.t_2
                val videoState = second as BooleanStateCell
                val coroutineScope = third as zc.E_2
                val listener = VideoStateListener(videoState, coroutineScope as Fc.e_2)
                (exoPlayer as O2.E_2).K.a(listener)
                // Returns whatever A.v0_2 builds from the player, the constant 4 and this same
                // listener, rather than Unit.
                return A.v0_2(exoPlayer, 4, listener)
            }
            2 -> {
                val scope = value as Q.H_2
                val keys = first as S4.b_2
                val currentKeys = second as Set<*>
                val retainStates = third as Z.c_2
                // Drop retained state for keys that are no longer present
                for (item in keys.a) {
                    if (!currentKeys.contains(item)) {
                        retainStates.d(item)
                    }
                }
                // Stores currentKeys as the baseline for the next run: a previous set {a, b} and a
                // current set {b, c} drop state for a only, and {b, c} becomes the new baseline.
                keys.a = currentKeys
                return S4.a_2()
            }
            3 -> {
                val scope = value as B.i_2
                val stateCell = first as ObservableStateCell
                val component = second as ActivityCalendarComponent
                val configuration = third as Configuration
                val status = (stateCell.value as ActivityCalendarState).g
                // Loaded adds two items to scope, Loading adds one built from the configuration,
                // and ErrorStatus adds one built from the status; any other status throws C0.d_2.
                if (status == LoadedStatus) {
                    // The same state cell is cast to BooleanStateCell and shared by both loaded
                    // items.
                    val argumentCell = stateCell as BooleanStateCell
                    val content = app.ui.compose.ScreenContentLambda(component, 12, argumentCell)
                    B.i_2.X(scope, Y.b_2(-1850064820, content, true))
                    val stateHolder = StateContentLambda(argumentCell, 1)
                    B.i_2.X(scope, Y.b_2(-1990219709, stateHolder, true))
                } else if (status == LoadingStatus) {
                    val slot = ConfigurationContentLambda(9, configuration)
                    B.i_2.X(scope, Y.b_2(715153525, slot, true))
                } else {
                    if (status !is ErrorStatus) {
                        throw C0.d_2()
                    }
                    val option = app.ui.option.ScreenContentLambda(configuration, status, component, 1)
                    B.i_2.X(scope, Y.b_2(473456212, option, true))
                }
                return Unit
            }
            else -> {
                // Only c is replaced. An x4.f_2 takes first. An x4.e_2 keeps its b and takes
                // second when b.c is an H4.l_2, and third otherwise. A null capture, or any other
                // x4.h_2 subtype, returns the input unchanged.
                var result = value as x4.h_2
                if (result is x4.f_2) {
                    val c = first as l0.c_2?
                    result = result as x4.f_2
                    if (c != null) {
                        result = x4.f_2(c)
                    }
                } else if (result is x4.e_2) {
                    val e = result as x4.e_2
                    result = e
                    val b = e.b
                    if (b.c is H4.l_2) {
                        val c = second as l0.c_2?
                        if (c != null) {
                            result = x4.e_2(c, b)
                        }
                    } else {
                        val c = third as l0.c_2?
                        if (c != null) {
                            result = x4.e_2(c, b)
                        }
                    }
                }
                return result
            }
        }
    }
}
