/*
 * Provides three reusable content lambdas for animated content, and the type field picks which one
 * runs. Type 0 draws the target string as a small title in the surface-variant colour. Type 1
 * draws it as a bold large title in the surface colour, below 10 dp of top padding. Any other type
 * draws the workouts title for an integer target. Each call reads typography and colours from
 * composition locals at that moment, so a theme change shows on the next recomposition.
 */
package app.ui.workouts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.color.ColorConverter
import app.components.StyledText
import app.theme.AppColors
import app.theme.AppLocals
import app.theme.AppTypography
import app.theme.LocalThemeColors
import app.ui.common.AppUtils

/**
 * Invoked with the animated content scope, the current target value, the composer and an int of
 * change flags. The type of p2 must match the branch, a String for types 0 and 1 and a Number
 * otherwise, or the cast throws.
 */
class FadeAnimatedContentLambda(val type: Int) : (Any?, Any?, Any?, Any?) -> Any? {

  @OptIn(InternalComposeApi::class)
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    when (this.type) {
      0 -> {
        p1 as AnimatedContentScope
        val targetState = p2 as String
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val mod = Modifier.fillMaxWidth()
        // Each composition-local read is wrapped in its own replaceable group with a fixed key.
        composer.startReplaceableGroup(1182041751)
        val typography: AppTypography = composer.consume(AppLocals.typography)
        composer.endReplaceableGroup()
        val style = typography.titleSmall
        composer.startReplaceableGroup(470003896)
        val colors: AppColors = composer.consume(LocalThemeColors.colors)
        composer.endReplaceableGroup()
        StyledText(
          targetState,
          style,
          mod,
          ColorConverter.toTextColor(colors.onSurfaceVariant),
          null,
          0,
          0,
          composer,
          changed shr 3 and 0xe or 0x180,
          112,
        )
        return Unit
      }
      1 -> {
        p1 as AnimatedContentScope
        val targetState = p2 as String
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val mod = Modifier.fillMaxWidth().padding(top = 10.dp)
        composer.startReplaceableGroup(1182041751)
        val typography: AppTypography = composer.consume(AppLocals.typography)
        composer.endReplaceableGroup()
        val style = typography.titleLargeBold
        composer.startReplaceableGroup(470003896)
        val colors: AppColors = composer.consume(LocalThemeColors.colors)
        composer.endReplaceableGroup()
        StyledText(
          targetState,
          style,
          mod,
          ColorConverter.toTextColor(colors.onSurface),
          null,
          0,
          0,
          composer,
          changed shr 3 and 0xe or 0x180,
          112,
        )
        return Unit
      }
      else -> {
        p1 as AnimatedContentScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Same shift and mask as the text branches, but 0x30 is set instead of 0x180.
        AppUtils.workoutsTitle(
          Modifier.padding(top = 8.dp),
          composer,
          index,
          (changed shr 3 and 0xe) or 0x30,
        )
        return Unit
      }
    }
  }

  companion object {
    @JvmField
    val TEXT_CONTENT = FadeAnimatedContentLambda(0)

    @JvmField
    val PADDED_CONTENT = FadeAnimatedContentLambda(1)

    @JvmField
    val INDICATOR_CONTENT = FadeAnimatedContentLambda(2)
  }
}
