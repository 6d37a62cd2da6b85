package app.root

import com.revenuecat.purchases.Purchases

class LogOutCoroutine(val root: RootComponentImpl) {
    fun run() {
        // Logs out of Purchases before the root stack is rebuilt around Splash.
        Purchases.sharedInstance.logOut()
        val navigator = root.navigator
        val stackTrimmer = StackTrimmer(7, arrayOf<RootConfig>(Splash))
        val initiator = StackDiffAction(14)
        // The completion callback only checks that both stacks are lists.
        navigator.stateSource.navigate(transformer = stackTrimmer, onComplete = initiator)
    }
}
