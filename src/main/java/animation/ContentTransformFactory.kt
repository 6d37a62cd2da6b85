/*
 * Supplies an AnimatedContent transition that cross-fades the old and new content, with both fades
 * sharing one tween length.
 */
package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

class ContentTransformFactory(
    private val durationMillis: Int,
) : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    /**
     * The scope is ignored, so every state change gets the same transition; with durationMillis
     * 300 the new content fades in over 300 ms and the old fades out over 300 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ContentTransform {
        val animEnter = fadeIn(
            animationSpec = tween(durationMillis = durationMillis)
        )
        val animExit = fadeOut(
            animationSpec = tween(durationMillis = durationMillis)
        )
        return ContentTransform(
            targetContentEnter = animEnter,
            initialContentExit = animExit
        )
    }
}
