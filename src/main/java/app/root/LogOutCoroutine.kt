package app.root

import com.revenuecat.purchases.Purchases

class LogOutCoroutine(val root: RootComponentImpl) {
    fun run() {
        // Logs out of Purchases before the root stack is rebuilt around Welcome.
        Purchases.sharedInstance.logOut()
        val navigator = root.navigator
        val stackTrimmer = { _: List<RootConfig> -> listOf<RootConfig>(WelcomeConfig) }
        val initiator = StackDiffAction(14)
        // The completion callback only checks that both stacks are lists.
        navigator.stateSource.navigate(transformer = stackTrimmer, onComplete = initiator)
    }
}
