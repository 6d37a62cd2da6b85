/*
 * Two composable lambdas for an AnimatedContent content slot. One takes an Int target state and
 * hands it to workoutsTitle with 20dp horizontal and 8dp top padding. The other takes a LocalDate
 * and renders it as a full-width bold title with 25dp top padding. Its pattern "d MMMM, yyyy"
 * gives the day without a leading zero, the full month name in the default locale, and a
 * four-digit year.
 */
package app.dateheader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import app.theme.LocalThemeColors
import text.Text
import app.theme.toColor
import app.ui.common.workoutsTitle
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Because these are properties of an object, callers pass the same lambda instances on every
 * recomposition.
 */
internal object FadeAnimatedContentLambda {

    // Content for an integer target state
    val fallbackContent: @Composable AnimatedContentScope.(Int) -> Unit = { state ->
        workoutsTitle(
            state,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 8.dp),
        )
    }

    // Shows the target date as a header
    val dateContent: @Composable AnimatedContentScope.(LocalDate) -> Unit = { date ->
        Text(
            text = date.format(
                DateTimeFormatter.ofPattern("d MMMM, yyyy"),
            ),
            style = LocalAppTypography.current.titleLargeBold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 25.dp),
            color = LocalThemeColors.current.onSurface.toColor(),
        )
    }
}
