/*
 * Holds a feedback component and a modifier so invoking this object composes one of two screens
 * from them.
 */
package composables

import androidx.compose.runtime.Composable
import app.feedback.FeedbackComponent
import app.support.LoadingScreen
import app.support.ResultScreen
import androidx.compose.ui.Modifier

class ComponentLambda(
    val component: FeedbackComponent,
    val state: Modifier,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Only kind 0 selects ResultScreen; any other value, such as 1 or -1, falls through to
            // LoadingScreen.
            0 -> ResultScreen(component, state)
            else -> LoadingScreen(component, state)
        }
    }
}
