/*
 * Supplies the body of two composables through one lambda that takes a scope, a composer and
 * flags. Kind 0 needs a BoxWithConstraintsScope and draws an avatar. It shows AvatarImage filling
 * the box when title holds an image URL, and otherwise a circle with the uppercase initials of
 * subtitle, scaled to the box width. Any other kind ignores the scope and stacks title, subtitle
 * and a 48 dp progress indicator. Each branch first checks the change flags and skips its body
 * when the composer allows it. Every group or node start is matched by an end in the same branch,
 * so edits must keep those pairs balanced.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppTypography
import app.theme.LocalThemeColors
import app.ui.common.AvatarImage
import app.ui.common.appColors
import app.ui.common.appTypography
import app.ui.text.StyledText

// Content lambda shared by an avatar box and a progress dialog; kind picks which one is drawn.
class TextContentLambda(
    private val kind: Int,
    private val title: String?,
    private val subtitle: String?
) : (Any, Composer, Int) -> Unit {

    /**
     * scope is typed Any; only kind 0 reads it, and anything other than a BoxWithConstraintsScope
     * fails that cast.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val boxScope = scope as BoxWithConstraintsScope
                // If neither bit of 6 is set in changed, the composer is asked whether boxScope
                // changed, and 4 (changed) or 2 (not changed) is ORed in. Otherwise changed is
                // kept as given.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(boxScope)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when dirty masked with 0x13 equals 18 and the composer
                // is skipping. For example, changed 16 with an unchanged boxScope gives dirty 18
                // and skips. Changed 0 gives dirty 2, which never skips.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A non-null title is used as the image URL and replaces the initials
                    // entirely, so subtitle is not read in that case.
                    val imageUrl = title
                    if (imageUrl != null) {
                        composer.startReplaceableGroup(1353457097)
                        // Each branch opens its own group key, so the composer keeps the image
                        // slots and the initials slots apart when title switches between null and
                        // non-null.
                        AvatarImage(imageUrl, boxScope.run { Modifier.matchParentSize() }, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1353639470)
                        // A third of the available width; infinite when the width is unbounded
                        val size = boxScope.maxWidth / 3
                        composer.startReplaceableGroup(2004749312)
                        // Converts the Dp size to sp with the current density, so the initials
                        // scale with the box. A 120 dp box gives a 40 dp size, which is 40 sp at
                        // font scale 1 and 20 sp at font scale 2.
                        val fontSize = with(composer.consume(LocalDensity)) { size.toSp() }
                        composer.endReplaceableGroup()
                        // The circular background fills the parent box and sits behind the
                        // initials.
                        val circleModifier = boxScope.run { Modifier.matchParentSize() }
                            .background(Color(AppColors.AvatarBackground), CircleShape)

                        // Box around the initials
                        composer.startReplaceableGroup(733328855)
                        // TopStart alignment and no propagation of min constraints; the initials
                        // override this with their own Center alignment.
                        val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val skippableUpdate = materializerOf(circleModifier)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // A layout node is created on first insertion; later passes reuse the
                        // existing node.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is remembered in a slot, so it is written to the node only
                        // on insertion or when it differs from the stored value.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        // Applies circleModifier to the node through the materializer built above.
                        skippableUpdate(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)

                        // Bottom padding of a quarter of size nudges the initials upward; for a 40
                        // dp size it is 10 dp.
                        val textModifier = boxScope.run { Modifier.align(Alignment.Center) }
                            .padding(bottom = size / 4)

                        // Initials from the first letters of up to two words of the name
                        val initials = (subtitle ?: "")
                            .split(" ")
                            .filter { !it.isBlank() }
                            .let { parts ->
                                when {
                                    // Examples: null or "  " gives "" once blanks are filtered
                                    // out, "alpha" gives "A", and "alpha  beta gamma" uses only
                                    // the first two words, giving "AB".
                                    parts.size == 1 -> parts[0].first().toString()
                                    parts.size > 1 -> "" + parts[0].first() + parts[1].first()
                                    else -> ""
                                }
                            }.uppercase()

                        composer.startReplaceableGroup(1182041751)
                        val typography = composer.consume(LocalAppTypography)
                        composer.endReplaceableGroup()
                        // Only fontSize is overridden; the other titleLarge properties are kept.
                        val style = typography.titleLarge.copy(fontSize = fontSize)
                        composer.startReplaceableGroup(470003896)
                        val colors = composer.consume(LocalThemeColors)
                        composer.endReplaceableGroup()
                        // Draws the initials centered inside the circle node, in the theme's
                        // primary color.
                        StyledText(
                            initials,
                            style,
                            textModifier,
                            Color(colors.primary),
                            TextAlign.Center,
                            1,
                            1,
                            composer,
                            1769472,
                            0
                        )

                        // The ends run in reverse of their starts: the content group, the node,
                        // then the -1323940314, 733328855 and 1353639470 groups. Adding or
                        // removing a start needs a matching end here.
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                }
            }

            else -> {
                // The body is skipped only when changed masked with 0x11 equals 16 and the
                // composer is skipping. Changed 17 has bit 0 set, so it always runs the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // 16 dp is used for the title's top padding and for both texts' side padding.
                    // The gaps above the subtitle and the indicator are 20 dp and 28 dp.
                    val spacing = 16.dp
                    val titleModifier = Modifier.padding(top = spacing).padding(horizontal = spacing)
                    val titleStyle = appTypography(composer).title
                    // title may be null here, and it is passed on as is.
                    StyledText(title, titleStyle, titleModifier, Color(0UL), TextAlign.Center, 0, 0, composer, 384, 104)
                    val textModifier = Modifier.padding(top = 20.dp).padding(horizontal = spacing)
                    val textStyle = appTypography(composer).body
                    // The subtitle uses the secondary text color, and the indicator below uses the
                    // accent color.
                    val textColor = Color(appColors(composer).textSecondary)
                    StyledText(subtitle, textStyle, textModifier, textColor, TextAlign.Center, 0, 0, composer, 384, 96)
                    // An indeterminate indicator, 48 dp square, placed 28 dp below the subtitle.
                    CircularProgressIndicator(
                        Modifier.padding(top = 28.dp).size(48.dp),
                        Color(appColors(composer).accent),
                        0.dp,
                        Color(0UL),
                        StrokeCap.Butt,
                        composer,
                        6,
                        28
                    )
                }
            }
        }
    }
}
