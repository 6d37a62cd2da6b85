/*
 * Function object that, when invoked, casts the held state's value to FriendsState and opens its
 * refCodeUrl through ContextUtils.openUrl with the stored context. Both caseIndex branches behave
 * the same, and the call returns Unit.
 */
package app.workout

import android.content.Context
import app.platform.ContextUtils
import friends.FriendsState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

class ActionLambda(
    private val context: Context,
    stateHolder: MutableState<*>,
    private val caseIndex: Int,
) : () -> Any? {

    /**
     * Only reads are needed, so the mutable holder is stored as a read-only State.
     */
    private val stateHolder: State<*> = stateHolder
    
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                ContextUtils.openUrl(context, (stateHolder.value as FriendsState).refCodeUrl)
            }
            else -> {
                ContextUtils.openUrl(context, (stateHolder.value as FriendsState).refCodeUrl)
            }
        }
        return Unit
    }
}
