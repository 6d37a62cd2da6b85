package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/** Colours used outside the themed roles. */
object Palette {
    /** Text and icons over images and filled buttons. */
    val contrast = Color.White
    /** The dark end of the gradients over images. */
    val shade = Color.Black
    /** The unfilled part of a progress ring. */
    val Track = Color(0xFFE4E6EB)
}

/** The app's one (light) colour theme. */
val DefaultColors = AppColors(
    primary = Color(0xFF3B5BDB),
    primaryPressed = Color(0xFF2F49AF),
    secondary = Color(0xFFFFD43B),
    secondaryPressed = Color(0xFFE6BE35),
    surface = Color(0xFFF1F3F5),
    background = Color.White,
    success = Color(0xFF2B8A3E),
    error = Color(0xFFE03131),
    onPrimary = Color.White,
    onPrimaryDisabled = Color(0x99FFFFFF),
    onSecondary = Color(0xFF212529),
    onSurfaceVariant = Color(0xFF6C727A),
    onSurface = Color(0xFF212529),
    onSurfaceVariant60 = Color(0x996C727A),
)

val LocalAppColors = staticCompositionLocalOf { DefaultColors }

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** The theme as the screens read it. */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    /** The same colours, under the name the value pickers use. */
    val colorScheme: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
}

/** The typography's base style and family, and its composition local. */
object AppLocals {
    val defaultTextStyle = TextStyle.Default
    val defaultFontFamily: FontFamily = FontFamily.SansSerif

    val typography = LocalAppTypography

    val current: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
}

/** The colours' composition local. */
object LocalThemeColors {
    val colors = LocalAppColors

    val current: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
}

@Composable
@ReadOnlyComposable
fun appColors(): AppColors = LocalAppColors.current

@Composable
@ReadOnlyComposable
fun appTypography(): AppTypography = LocalAppTypography.current

/** Text over workout images. */
val ImageTextColor = Palette.contrast

/** The theme's colours are Compose colours already. */
fun Color.toComposeColor(): Color = this

fun Color.toColor(): Color = this

/** Space between a screen's edges and its content. */
val ScreenHorizontalPadding = 20.dp
