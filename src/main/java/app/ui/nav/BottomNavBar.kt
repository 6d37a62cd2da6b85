/*
 * Draws the app's bottom navigation bar: a thin divider above a row of four tabs, each an icon
 * over a one-line label. The tab list is a file-level value, set up once when the file's class
 * initialises. Each vector icon comes from a nullable cache field when that field already holds
 * one; otherwise it is built here and stored in that field. BottomNavBar reads the theme colours,
 * marks the tab whose class matches the selected tab, and passes each item to MenuItemContent.
 * MenuItemContent tints the icon and label and reports taps back through the caller's onClick with
 * that item's tab.
 */
package app.ui.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.activity.activityIcon
import app.theme.toComposeColor
import app.ui.compose3.firstCachedIcon
import app.ui.compose3.secondCachedIcon
import app.ui.profile.profileIcon
import app.resources.resolveString
import app.resources.Strings
import text.Text
import app.theme.AppLocals
import app.theme.LocalThemeColors
import features.main.navigation.Activity
import features.main.navigation.Friends
import features.main.navigation.Profile
import features.main.navigation.Workouts

// ============================================================================
// BOTTOM NAV BAR
// ============================================================================

// Custom icons
// Workouts: Barbell Icon
// Activity: Heart Rate EKG Pulse Icon
// Friends: Paper Plane Icon (Send Style)
// Profile: User Silhouette Icon

// Each icon is built once and kept in its cache field
private val items = listOf(
    MenuItem(
        tab = Workouts,
        icon = firstCachedIcon ?: ImageVector.Builder(
            name = "Barbell",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Central bar
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineJoin = StrokeJoin.Round) {
                // All four vectors use a 24 by 24 viewport with a 24 dp default size, so one path
                // unit is one dp at that size and a stroke width of 2 draws 2 dp wide. This path
                // has only a stroke and no fill, so just the stroked segment shows.
                moveTo(15f, 12f); lineTo(9f, 12f)
            }
            // Right Weight
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2f,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // This closed outline is stroked, not filled. The left weight below has the same
                // shape shifted 13 units on x, for example 15.842 here against 2.842 there.
                moveTo(15.842f, 8.633f)
                curveTo(15.941f, 8.235f, 16.225f, 7.91f, 16.605f, 7.758f)
                verticalLineTo(7.758f)
                curveTo(17.822f, 7.271f, 19.178f, 7.271f, 20.395f, 7.758f)
                verticalLineTo(7.758f)
                curveTo(20.775f, 7.91f, 21.059f, 8.235f, 21.158f, 8.633f)
                lineTo(21.204f, 8.814f)
                curveTo(21.726f, 10.906f, 21.726f, 13.094f, 21.204f, 15.186f)
                lineTo(21.158f, 15.367f)
                curveTo(21.059f, 15.765f, 20.775f, 16.09f, 20.395f, 16.242f)
                verticalLineTo(16.242f)
                curveTo(19.178f, 16.729f, 17.822f, 16.729f, 16.605f, 16.242f)
                verticalLineTo(16.242f)
                curveTo(16.225f, 16.09f, 15.941f, 15.765f, 15.842f, 15.367f)
                lineTo(15.796f, 15.186f)
                curveTo(15.274f, 13.094f, 15.274f, 10.906f, 15.796f, 8.814f)
                lineTo(15.842f, 8.633f)
                close()
            }
            // Left Weight
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2f,
                strokeLineJoin = StrokeJoin.Round
            ) {
                moveTo(2.842f, 8.633f)
                curveTo(2.941f, 8.235f, 3.225f, 7.91f, 3.605f, 7.758f)
                verticalLineTo(7.758f)
                curveTo(4.822f, 7.271f, 6.178f, 7.271f, 7.395f, 7.758f)
                verticalLineTo(7.758f)
                curveTo(7.775f, 7.91f, 8.059f, 8.235f, 8.158f, 8.633f)
                lineTo(8.204f, 8.814f)
                curveTo(8.726f, 10.906f, 8.726f, 13.094f, 8.204f, 15.186f)
                lineTo(8.158f, 15.367f)
                curveTo(8.059f, 15.765f, 7.775f, 16.09f, 7.395f, 16.242f)
                verticalLineTo(16.242f)
                curveTo(6.178f, 16.729f, 4.822f, 16.729f, 3.605f, 16.242f)
                verticalLineTo(16.242f)
                curveTo(3.225f, 16.09f, 2.941f, 15.765f, 2.842f, 15.367f)
                lineTo(2.796f, 15.186f)
                curveTo(2.274f, 13.094f, 2.274f, 10.906f, 2.796f, 8.814f)
                lineTo(2.842f, 8.633f)
                close()
            }
            // Outer Caps
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineJoin = StrokeJoin.Round) {
                // Each cap is its own stroked path, a 1-unit horizontal line on y 12 near one
                // outer edge of the 24-unit viewport.
                moveTo(22f, 12f); horizontalLineTo(23f)
            }
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineJoin = StrokeJoin.Round) {
                moveTo(1f, 12f); horizontalLineTo(2f)
            }
        }.build().also { firstCachedIcon = it },
        label = Strings.workoutsTint
    ),
    MenuItem(
        tab = Activity,
        icon = activityIcon ?: ImageVector.Builder(
            name = "HeartRate",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // One stroked path holds two subpaths and neither is closed, so StrokeCap.Round rounds
            // each loose end instead of cutting it square.
            path(
                fillAlpha = 1f,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // The first subpath starts at 15.939, 18.5 and stops at 21.546, 11.569 without
                // returning to its start, so it stays open.
                moveTo(15.939f, 18.5f)
                curveTo(14.526f, 19.537f, 13.112f, 20.294f, 12f, 20.663f)
                curveTo(8.5f, 19.5f, 2f, 14.5f, 2f, 9f)
                curveTo(2f, 5.962f, 4.462f, 3.5f, 7.5f, 3.5f)
                curveTo(9.36f, 3.5f, 11.005f, 4.423f, 12f, 5.837f)
                curveTo(12.995f, 4.423f, 14.64f, 3.5f, 16.5f, 3.5f)
                curveTo(19.538f, 3.5f, 22f, 5.962f, 22f, 9f)
                curveTo(22f, 9.873f, 21.836f, 10.734f, 21.546f, 11.569f)
                // moveTo starts the second subpath without drawing a line from where the first one
                // ended, so the two strokes stay separate.
                moveTo(13f, 14.5f)
                horizontalLineTo(15f)
                lineTo(17f, 12f)
                lineTo(18.5f, 17f)
                lineTo(20.5f, 14.5f)
                horizontalLineTo(22.5f)
            }
        }.build().also { activityIcon = it },
        label = Strings.activityTint
    ),
    MenuItem(
        tab = Friends(),
        icon = secondCachedIcon ?: ImageVector.Builder(
            name = "Send",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Plane body
            path(
                fill = SolidColor(Color.Black),
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The body is filled with EvenOdd from two subpaths. Points inside both the outer
                // outline here and the inner one that starts at the second moveTo are left
                // unfilled, so the shape renders as a filled band, not a solid plane.
                moveTo(18.621f, 2.654f)
                curveTo(20.205f, 2.201f, 21.669f, 3.666f, 21.217f, 5.25f)
                lineTo(17.217f, 19.249f)
                curveTo(16.55f, 21.582f, 13.433f, 22.02f, 12.149f, 19.961f)
                lineTo(9.352f, 15.476f)
                curveTo(9.11f, 15.088f, 8.782f, 14.761f, 8.394f, 14.519f)
                lineTo(3.909f, 11.721f)
                curveTo(1.85f, 10.437f, 2.288f, 7.32f, 4.622f, 6.653f)
                lineTo(18.621f, 2.654f)
                close()
                // This inner subpath is the region that EvenOdd cuts out of the outer one.
                moveTo(19.223f, 4.574f)
                curveTo(19.212f, 4.571f, 19.197f, 4.569f, 19.17f, 4.577f)
                lineTo(5.171f, 8.576f)
                curveTo(4.505f, 8.767f, 4.379f, 9.657f, 4.968f, 10.024f)
                lineTo(9.452f, 12.822f)
                curveTo(10.099f, 13.225f, 10.645f, 13.771f, 11.049f, 14.418f)
                lineTo(13.846f, 18.903f)
                curveTo(14.213f, 19.491f, 15.104f, 19.366f, 15.294f, 18.699f)
                lineTo(19.294f, 4.7f)
                curveTo(19.301f, 4.673f, 19.299f, 4.658f, 19.296f, 4.648f)
                curveTo(19.292f, 4.634f, 19.284f, 4.618f, 19.268f, 4.602f)
                curveTo(19.253f, 4.587f, 19.236f, 4.578f, 19.223f, 4.574f)
                close()
            }
            // Dart in middle
            path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                // Fill rules apply per path, so this path is filled on its own and is not cut by
                // the body path's subpaths.
                moveTo(14.435f, 9.435f)
                curveTo(14.826f, 9.826f, 14.826f, 10.459f, 14.435f, 10.849f)
                lineTo(10.9f, 14.385f)
                curveTo(10.509f, 14.775f, 9.876f, 14.775f, 9.485f, 14.385f)
                curveTo(9.095f, 13.994f, 9.095f, 13.361f, 9.485f, 12.97f)
                lineTo(13.021f, 9.435f)
                curveTo(13.411f, 9.044f, 14.045f, 9.044f, 14.435f, 9.435f)
                close()
            }
        }.build().also { secondCachedIcon = it },
        label = Strings.friendsTint
    ),
    MenuItem(
        tab = Profile,
        icon = profileIcon ?: ImageVector.Builder(
            name = "User",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Head
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // stroke is null and the width is 0, so the head is fill only. Both subpaths are
                // circles centred at 12, 7: the first has radius 3 and the second radius 5. Under
                // EvenOdd the overlap between them is dropped, leaving a ring 2 units thick.
                moveTo(12f, 4f)
                curveTo(10.343f, 4f, 9f, 5.343f, 9f, 7f)
                curveTo(9f, 8.657f, 10.343f, 10f, 12f, 10f)
                curveTo(13.657f, 10f, 15f, 8.657f, 15f, 7f)
                curveTo(15f, 5.343f, 13.657f, 4f, 12f, 4f)
                close()
                moveTo(7f, 7f)
                curveTo(7f, 4.239f, 9.239f, 2f, 12f, 2f)
                curveTo(14.761f, 2f, 17f, 4.239f, 17f, 7f)
                curveTo(17f, 9.761f, 14.761f, 12f, 12f, 12f)
                curveTo(9.239f, 12f, 7f, 9.761f, 7f, 7f)
                close()
            }
            // Body
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The body uses the same method. The inner subpath spans y 15 to 20 inside the
                // outer one spanning y 13 to 22, so EvenOdd leaves an outline 2 units thick.
                moveTo(12f, 15f)
                curveTo(8.558f, 15f, 6.748f, 16.22f, 5.845f, 17.698f)
                curveTo(5.531f, 18.212f, 5.61f, 18.697f, 5.994f, 19.143f)
                curveTo(6.412f, 19.629f, 7.169f, 20f, 8f, 20f)
                horizontalLineTo(16f)
                curveTo(16.831f, 20f, 17.588f, 19.629f, 18.007f, 19.143f)
                curveTo(18.39f, 18.697f, 18.469f, 18.212f, 18.155f, 17.698f)
                curveTo(17.252f, 16.22f, 15.443f, 15f, 12f, 15f)
                close()
                moveTo(4.138f, 16.655f)
                curveTo(5.488f, 14.446f, 8.037f, 13f, 12f, 13f)
                curveTo(15.963f, 13f, 18.512f, 14.446f, 19.862f, 16.655f)
                curveTo(20.699f, 18.026f, 20.378f, 19.453f, 19.522f, 20.447f)
                curveTo(18.701f, 21.402f, 17.378f, 22f, 16f, 22f)
                horizontalLineTo(8f)
                curveTo(6.622f, 22f, 5.299f, 21.402f, 4.478f, 20.447f)
                curveTo(3.621f, 19.453f, 3.301f, 18.026f, 4.138f, 16.655f)
                close()
            }
        }.build().also { profileIcon = it },
        label = Strings.profileTint
    )
)

/**
 * Renders the divider and the tab row. The bar keeps no selection state of its own: selected
 * decides which tab is highlighted, and onClick receives the tapped item's tab object. The caller
 * must pass that tab back as selected for the highlight to move.
 */
@Composable
fun BottomNavBar(
    selected: NavTab,
    onClick: (NavTab) -> Unit,
    modifier: Modifier
) {
    // Theme colours come from the composition local, so a theme change recomposes the bar with the
    // new colours.
    val colors = LocalThemeColors.current

    // background comes before navigationBarsPadding, so the colour reaches under the system
    // navigation bar while the divider and items sit above that inset. With the two swapped, the
    // inset area would stay uncoloured.
    Column(
        modifier = modifier
            .background(colors.background.toComposeColor())
            .navigationBarsPadding()
    ) {
        // The divider uses the same secondary colour as the unselected icons and labels.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = colors.iconSecondary.toComposeColor()
        )

        // clip(RectangleShape) limits the items' unbounded ripples to the row's rectangle, so a
        // press ripple cannot spill over the divider or outside the bar.
        Row(
            modifier = Modifier
                .clip(RectangleShape)
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Items are laid out left to right in list order. Every item has weight 1, so the row
            // is split into equal columns and SpaceBetween has no leftover space to spread.
            items.map { item ->
                val isSelected = selected::class == item.tab::class
                // isSelected compares classes, not values. Friends is created with a constructor
                // call, and any Friends instance passed as selected matches it whatever its fields
                // hold. Two items of the same class would both be highlighted. The label key is
                // passed to resolveString each time the row composes. onClick hands back the exact
                // tab instance stored in items.
                MenuItemContent(
                    icon = item.icon,
                    label = resolveString(item.label),
                    selected = isSelected,
                    onClick = { onClick(item.tab) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Draws one tab as an icon, a 10 dp gap and a single-line label, and makes the whole column the
 * touch target.
 */
@Composable
private fun MenuItemContent(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // clickable comes before padding, so the 16 dp above and below the content is part of the tap
    // area. The interaction source is remembered so press state survives recomposition.
    // rememberRipple(bounded = false) lets the ripple grow past the item's bounds, and the row's
    // clip then trims it.
    Column(
        modifier = modifier
            .clickable(
                onClick = onClick,
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false)
            )
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Active Tint
        val iconColor = if (selected) {
            // The selected tab takes the primary icon colour. iconColor is reused for the label,
            // so the icon and text change together.
            LocalThemeColors.current.iconPrimary.toComposeColor()
        } else {
            // Unselected tabs take the secondary colour, the same one the divider uses.
            LocalThemeColors.current.iconSecondary.toComposeColor()
        }

        // No content description is set because the label text below names the tab. The 24 dp size
        // matches the vectors' default size, so paths draw at one dp per unit.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier.size(24.dp)
        )

        // Fixed 10 dp gap between the icon and the label, the same for selected and unselected
        // tabs, so selecting a tab does not shift the row's layout.
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = label,
            style = if (selected) {
                // The selected tab's label switches to the bold small style. maxLines = 1 keeps
                // each label to a single line inside its equal-width column.
                AppLocals.current.bodySmallBold
            } else {
                // Unselected labels use the regular small style, and their colour follows
                // iconColor.
                AppLocals.current.bodySmall
            },
            color = iconColor,
            maxLines = 1
        )
    }
}
