// Stands for Compose foundation's WindowInsetsHolder (internal to Compose): current() is the holder
// of the current view, bars its systemBars insets.
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable

object InsetsHolders {
    class Holder(val bars: WindowInsets)

    @Composable
    fun current(): Holder = Holder(WindowInsets.systemBars)
}
