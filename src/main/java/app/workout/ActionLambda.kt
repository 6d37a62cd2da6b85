package app.workout

import android.content.Context
import app.platform.ContextUtils
import friends.FriendsState

class ActionLambda(
    private val context: Context,
    stateHolder: Q.Z_2<*>,
    private val caseIndex: Int,
) : () -> Any? {

    private val stateHolder: Q.U0_2<*> = stateHolder
    
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // stateHolder.value is read on every call, so the URL comes from the current
                // state; a non-FriendsState value throws ClassCastException.
                ContextUtils.openUrl(context, (stateHolder.value as FriendsState).refCodeUrl)
            }
            else -> {
                ContextUtils.openUrl(context, (stateHolder.value as FriendsState).refCodeUrl)
            }
        }
        return Unit
    }
}
