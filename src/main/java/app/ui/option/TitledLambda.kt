/*
 * Captures the arguments for ComposeUtils.TitledScaffold and, when invoked with a Composer, passes
 * them on unchanged and in the same order. The only change is that the lowest bit of flags is set
 * before it goes through Q.s_2.V; defaults is passed as is.
 */
package app.ui.option

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util2.ComposeUtils
import kotlinx.collections.immutable.ImmutableList

// Lambda para pantallas con titulo y back header
class TitledLambda(
    val modifier: Modifier?,
    val action: ActionButtonBar?,
    val actions: ImmutableList<ToolbarAction>?,
    val onBackClick: (() -> Unit)?,
    val title: (Composer, Int) -> Unit,
    val flags: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeUtils.TitledScaffold(
            modifier, action, actions, onBackClick, title,
            composer, Q.s_2.V(flags or 1), defaults
        )
    }
}
