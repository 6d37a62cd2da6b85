/*
 * Holds the arguments of one ColorConverter.render call and replays them as a Compose restart
 * lambda that takes a Composer and a changed mask; invoke passes the stored values straight
 * through.
 */
package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.common.ColorConverter

/**
 * Re-runs the composable with the arguments it was first called with.
 */
internal class ComposableContentCall(
    private val target: Any,
    private val state: Modifier,
    private val store: c0.d_2,
    private val flags: Int,
    private val content: @Composable (Any?, Any?) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, currentChanged: Int) {
        // The stored mask gets its lowest bit set before updateChangedFlags adjusts it, so changed
        // 6 becomes 7; the currentChanged passed in is not used.
        val updatedChanged = updateChangedFlags(changed or 1)
        ColorConverter.render(
            target = target,
            state = state,
            store = store,
            flags = flags,
            content = content,
            composer = composer,
            changed = updatedChanged,
            defaultFlags = defaultFlags,
        )
    }
}
