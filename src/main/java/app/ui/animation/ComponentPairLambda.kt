/*
 * Wraps a UserDetailsComponent and a modifier in a composable function object. When invoked, it
 * draws one of two AppUtils screens chosen by variant and returns Unit.
 */
package app.ui.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.userdetails.UserDetailsComponent
import app.util3.AppUtils

class ComponentPairLambda(
    private val component: UserDetailsComponent,
    private val modifier: Modifier,
    private val changed: Int,
    private val variant: Int
) : @Composable () -> Any {
    @Composable
    override fun invoke(): Any {
        // Variant 0 selects MainScreen. Every other value, negatives included, falls through to
        // ScreenContent.
        when (variant) {
            0 -> {
                AppUtils.MainScreen(
                    component = component,
                    modifier = modifier
                )
            }

            else -> {
                AppUtils.ScreenContent(
                    component = component,
                    modifier = modifier
                )
            }
        }
        return Unit
    }
}
