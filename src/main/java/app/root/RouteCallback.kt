package app.root

import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import org.koin.core.component.get

/**
 * A navigation callback the root hands to a child ([ChildFactory]); [index] picks the move. Log in
 * gets 5–8 (back, forgot password, logged in, continue onboarding), personal data 9–10 (change
 * name, back), Welcome 13–16 (get started, log in, logged in, continue onboarding); the rest go back.
 * Logged in (7, also the end of sign-up, and 15) runs the root's paywall check, as a start does.
 */
class RouteCallback(private val root: RootComponent, private val index: Int) : () -> Unit {
    override fun invoke() {
        val stack = root.stateSource
        when (index) {
            6 -> stack.pushNew(RestorePasswordConfig)
            7, 15 -> { stack.replaceAll(MainConfig(null)); root.onChildClick(root.get()) }
            8, 16 -> stack.pushNew(SignUpConfig(true))
            9 -> stack.pushNew(ChangeNameConfig)
            13 -> stack.pushNew(SignUpConfig(false))
            14 -> stack.pushNew(LogInConfig)
            else -> stack.pop()
        }
    }
}
