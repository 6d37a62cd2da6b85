/*
 * Holds three texts, an action callback, a modifier and flags, and on invoke passes them on in
 * that same order. With kind 0 they go to ComposeUtils.ExerciseHeaderScreen, and with any other
 * kind to ComposeScreensKt.AlertDialogContent, with the lowest bit of flags set in both cases.
 */
package app.ui.option

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose3.ComposeScreensKt
import app.util2.ComposeUtils

// Lambda para la cabecera de ejercicio (kind 0) o el dialogo informativo
class InfoDialogLambda(
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val onAction: () -> Unit,
    val modifier: Modifier?,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeUtils.ExerciseHeaderScreen(
                firstText, secondText, thirdText, onAction,
                modifier, composer, Q.s_2.V(flags or 1)
            )

            else -> ComposeScreensKt.AlertDialogContent(
                firstText, secondText, thirdText, onAction,
                modifier, composer, Q.s_2.V(flags or 1)
            )
        }
    }
}
