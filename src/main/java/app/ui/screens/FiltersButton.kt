package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.Strings
import app.resources.localizedString
import app.sync.WorkoutsFilterViewModel
import app.sync.WorkoutsState
import app.theme.AppTheme
import app.ui.components2.ComponentAction

/** Three bars, shortest at the bottom, on a 960-unit viewport (the path the filters button draws). */
private val FilterIcon = ImageVector.Builder("Filter", 24.dp, 24.dp, 960f, 960f).apply {
    path(fill = SolidColor(Color.Black)) {
        moveTo(400f, 720f); verticalLineToRelative(-80f); horizontalLineTo(560f); verticalLineToRelative(80f); close()
        moveTo(240f, 520f); verticalLineToRelative(-80f); horizontalLineTo(720f); verticalLineToRelative(80f); close()
        moveTo(120f, 320f); verticalLineToRelative(-80f); horizontalLineTo(840f); verticalLineToRelative(80f); close()
    }
}.build()

/**
 * The list's filters button: it opens the filters sheet ([ComponentAction] kind 3, which keeps the
 * current selection to come back to), and a dot shows while any level or duration is selected.
 */
@Composable
fun ScreenContent(component: WorkoutsFilterViewModel, state: WorkoutsState, modifier: Modifier) {
    val openFilters = remember(component) { ComponentAction(component, 3) }
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Box(Modifier.size(36.dp).clickable { openFilters() }, contentAlignment = Alignment.Center) {
            Icon(FilterIcon, localizedString(Strings.filtersTitle), Modifier.size(24.dp), tint = AppTheme.colors.onSurface)
            if (state.selectedFilters.values.any { it.isNotEmpty() }) {
                Box(Modifier.align(Alignment.TopEnd).size(8.dp).clip(CircleShape).background(AppTheme.colors.primary))
            }
        }
    }
}
