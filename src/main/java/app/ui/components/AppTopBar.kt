package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

enum class TopBarStyle {
    /** No navigation button, only the title. */
    Empty,
}

/** A 56 dp bar with the title in the middle. */
@Composable
fun AppTopBar(modifier: Modifier = Modifier, style: TopBarStyle = TopBarStyle.Empty, title: @Composable () -> Unit) {
    Box(modifier = modifier.statusBarsPadding().height(56.dp), contentAlignment = Alignment.Center) {
        title()
    }
}
