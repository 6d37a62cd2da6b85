/*
 * Defers drawing of summary data: invoke renders SummarySection when kind is 0 and SummaryDetails
 * for any other kind, passing the stored flags with their lowest bit set.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class DataComposable(
    private val data: SummaryData,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val combined = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> { SummarySection(data, modifier, composer, combined) }
            else -> { SummaryDetails(data, modifier, composer, combined) }
        }
    }
}
