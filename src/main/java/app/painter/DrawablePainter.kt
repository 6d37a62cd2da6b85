/*
 * Adapts an Android Drawable into a Compose Painter. On each draw it fits the drawable to the draw
 * area, and it passes alpha, color filter and layout direction straight to the drawable. A private
 * Drawable.Callback increments a snapshot-state counter that onDraw reads, which turns drawable
 * self-invalidation into a Compose redraw, and it routes scheduling requests to the main-thread
 * handler. Remembering the painter attaches that callback, shows the drawable and starts it if it
 * is Animatable. Being forgotten or abandoned stops it, hides it and detaches the callback.
 */
package app.painter

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Its value is never used; what matters is that onDraw reads it and DrawableCallback
     * increments it, which marks the draw as stale.
     */
    private var drawInvalidateTick by mutableStateOf(0)
    /**
     * A negative intrinsic dimension means the drawable has no intrinsic size, so the painter
     * reports Size.Unspecified; a 24×24 drawable gives Size(24f, 24f).
     */
    private var drawableIntrinsicSize by
        mutableStateOf(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                /* unspecified */
                Size.Unspecified
            },
        )
    /**
     * Lazy so the callback is created on the first onRemembered, and the same instance is reused
     * if the painter is remembered again.
     */
    private val callbackHolder = lazy {
        DrawableCallback(this@DrawablePainter)
    }

    init {
        // Start with the drawable's bounds matching its intrinsic size, when it has one
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255: alpha 0.5 gives 127.5, which rounds to 128, and coerceIn clamps
        // values outside that range; returning true tells Compose the painter applied it itself.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    @SuppressLint("WrongConstant")
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            },
        )
        return true
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading this ensures that we invalidate when invalidateDrawable() is called
            drawInvalidateTick

            // Update the Drawable's bounds
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

            // save and restore in finally keep any canvas state changes made by the drawable from
            // leaking out, even if draw throws.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        callbackHolder.value.let {
            drawable.callback = it
            // Passing true as the second argument asks the drawable to restart, for example an
            // animation, as it becomes visible.
            drawable.setVisible(true, true)

            if (drawable is Animatable) {
                drawable.start()
            }
        }
    }

    override fun onForgotten() {
        stop()
    }

    override fun onAbandoned() {
        stop()
    }

    /**
     * The steps undo onRemembered in reverse: stop animation, hide, then clear the callback so
     * later invalidations no longer reach this painter.
     */
    private fun stop() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    private class DrawableCallback(
        val painter: DrawablePainter,
    ) : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) {
            // Writing this state forces the next onDraw that read it to run again.
            painter.drawInvalidateTick++
        }

        override fun scheduleDrawable(
            d: Drawable,
            what: Runnable,
            `when`: Long,
        ) {
            // Drawable schedule times are in uptime milliseconds, which is the clock
            // Handler.postAtTime expects.
            mainHandler.postAtTime(what, `when`)
        }

        override fun unscheduleDrawable(
            d: Drawable,
            what: Runnable,
        ) {
            // Removes every pending post of this runnable from the main handler.
            mainHandler.removeCallbacks(what)
        }
    }
}
