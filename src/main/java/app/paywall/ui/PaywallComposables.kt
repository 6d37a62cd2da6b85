/*
 * Draws a rounded workout card as a paywall in one of two layouts, chosen in PaywallScreen by
 * data.isHighlighted: a compact 78dp row with two round action buttons, or a 248dp header with a
 * title tag and an optional pro badge. Both layouts stack the same layers in a Box, where later
 * children draw on top: the remote background image, then the shared paywallBrush gradient, then
 * the text. All text values come from WorkoutCardData. Clicks on the whole card go to onClick, and
 * the buttons get their own callbacks.
 */
package app.paywall.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.CircleIconButton
import app.ui.components.ProBadge
import app.ui.components.RemoteImage
import app.ui.components.StyledText
import app.ui.icons.ContinueIcon
import app.ui.icons.FinishIcon
import app.ui.modifier.outlined
import app.theme.ImageTextColor
import app.theme.appColors
import app.theme.appTypography
import app.theme.toColor

// Darkens the lower part of the card image so the text stays readable
private val paywallBrush = Brush.verticalGradient(
    listOf(
        Color(0),
        Color(0x99000000)
    )
)

/**
 * Hosts the card and routes its callbacks. Note the shift in names: onContinueClick is passed as
 * PaywallOptions' onClick and so drives the continue button, while onFinishClick becomes
 * PaywallOptions' onContinueClick and drives the finish button.
 */
@Composable
fun PaywallScreen(
    data: WorkoutCardData,
    onClick: () -> Unit,
    onContinueClick: () -> Unit,
    onFinishClick: () -> Unit,
    modifier: Modifier
) {
    // The clip comes before clickable, so the click indication is bounded by the 14dp rounded
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .clickable { onClick() }
    ) {
        // A highlighted card shows the compact options row, and any other card shows the tall
        // header. PaywallHeader therefore always gets isHighlighted == false from this call site.
        if (data.isHighlighted) {
            PaywallOptions(
                data,
                onContinueClick,
                onFinishClick,
                Modifier.fillMaxWidth(1f)
                    .height(78.dp)
            )
        } else {
            PaywallHeader(
                data,
                Modifier.fillMaxWidth(1f)
                    .height(248.dp)
            )
        }
    }
}

/**
 * Renders the tall card with a 3dp outline in the secondary color, using the same 14dp radius as
 * the clip in PaywallScreen.
 */
@Composable
fun PaywallHeader(data: WorkoutCardData, modifier: Modifier) {
    Box(
        modifier = modifier.outlined(3.dp, appColors().secondary.toColor(), RoundedCornerShape(14.dp))
    ) {
        RemoteImage(data.backgroundImageUrl, Modifier.fillMaxSize())
        // The gradient is placed after the image so it draws over it, covering the bottom 168dp of
        // the 248dp card.
        Box(
            modifier = Modifier.fillMaxWidth(1f)
                .align(Alignment.BottomCenter)
                .height(168.dp)
                .background(paywallBrush)
        )
        // Title tag pinned to the top-left corner. Only its bottom-end corner is rounded, so its
        // other edges rely on the card's own clip. widthIn keeps it at least 98dp wide even for a
        // short title.
        Box(
            modifier = Modifier.widthIn(min = 98.dp)
                .clip(RoundedCornerShape(bottomEnd = 8.dp))
                .background(appColors().secondary.toColor(), RectangleShape)
                .align(Alignment.TopStart)
                .padding(vertical = 10.dp)
        ) {
            // The highlight color applies only when isHighlighted is true. Callers that reach this
            // through PaywallScreen always get onSecondary.
            StyledText(
                data.title,
                style = appTypography().caption,
                modifier = Modifier.align(Alignment.Center)
                    .padding(horizontal = 4.dp),
                color = if (data.isHighlighted) {
                    appColors().highlight.toColor()
                } else {
                    appColors().onSecondary.toColor()
                }
            )
        }
        if (data.isPro) {
            ProBadge(
                Modifier.align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp)
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomStart)
                .padding(start = 18.dp, bottom = 23.dp)
        ) {
            // A null difficulty becomes an empty string. Otherwise the first character is
            // capitalized for the current locale, e.g. "beginner" gives "Beginner".
            StyledText(
                data.difficulty.orEmpty().capitalize(Locale.current),
                style = appTypography().headline,
                color = ImageTextColor.toColor(),
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                StyledText(
                    data.bodyPart,
                    style = appTypography().caption,
                    color = ImageTextColor.toColor()
                )
                // A 2dp square with 6dp on each side serves as a dot separator between body part
                // and duration.
                Box(
                    modifier = Modifier.padding(horizontal = 6.dp)
                        .size(2.dp)
                        .background(ImageTextColor.toColor(), RectangleShape)
                )
                StyledText(
                    data.duration,
                    style = appTypography().caption,
                    color = ImageTextColor.toColor()
                )
            }
        }
    }
}

/**
 * Compact variant with a thinner 1dp primary-color outline. Its onClick feeds the continue button
 * and its onContinueClick feeds the finish button.
 */
@Composable
fun PaywallOptions(
    data: WorkoutCardData,
    onClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier.outlined(1.dp, appColors().primary.toColor(), RoundedCornerShape(14.dp))
    ) {
        RemoteImage(data.backgroundImageUrl, Modifier.fillMaxSize())
        // Modifier.height keeps to incoming constraints, so in the 78dp card this gradient is held
        // to the card's height and shades all of it.
        Box(
            modifier = Modifier.fillMaxWidth(1f)
                .align(Alignment.BottomCenter)
                .height(168.dp)
                .background(paywallBrush)
        )
        Row(
            modifier = Modifier.align(Alignment.CenterStart)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column whatever width is left after the two fixed 50dp
            // buttons, so long text cannot push the buttons off the row.
            Column(
                modifier = Modifier.weight(1f)
                    .padding(start = 18.dp, bottom = 5.dp)
            ) {
                // The fixed 36dp height keeps the headline row the same size whether difficulty is
                // empty or filled, so the row below stays in place.
                StyledText(
                    data.difficulty.orEmpty().capitalize(Locale.current),
                    style = appTypography().headline,
                    modifier = Modifier.height(36.dp),
                    color = ImageTextColor.toColor(),
                    textAlign = TextAlign.Start
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StyledText(
                        data.bodyPart,
                        style = appTypography().caption,
                        color = ImageTextColor.toColor()
                    )
                    Box(
                        modifier = Modifier.padding(horizontal = 6.dp)
                            .size(2.dp)
                            .background(ImageTextColor.toColor(), RectangleShape)
                    )
                    StyledText(
                        data.duration,
                        style = appTypography().caption,
                        color = ImageTextColor.toColor()
                    )
                }
            }
            // The continue button has no background color argument, unlike the finish button,
            // which sets buttonBackground.
            CircleIconButton(
                ContinueIcon,
                onClick,
                tint = Color.White,
                width = 50.dp,
                height = 50.dp,
                iconPadding = 5.dp
            )
            // The end padding of 5dp keeps the last button off the card's rounded edge.
            CircleIconButton(
                FinishIcon,
                onContinueClick,
                modifier = Modifier.padding(end = 5.dp),
                tint = Color.White,
                width = 50.dp,
                backgroundColor = appColors().buttonBackground.toColor(),
                height = 50.dp,
                iconPadding = 5.dp
            )
        }
    }
}
