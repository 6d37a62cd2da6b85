/*
 * Holds the arguments for a StatCard. When invoked with a composer, it renders the card with the
 * stored flags after setting their lowest bit.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class LabeledIconComposable(
    private val name: String,
    private val value: String,
    private val imageVector: ImageVector,
    private val tint: Color,
    private val width: Double,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val combined = updateChangedFlags(changedFlags or 1)
        StatCard(name, value, imageVector, tint, width, modifier, composer, combined)
    }
}
