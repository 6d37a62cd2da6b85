package transition;

import android.graphics.Rect;

import K6.g_2;

public abstract class AnimationProperties {
    /**
     * The only property kept; it is Float-typed and named translationAlpha.
     */
    public static final g_2 translationAlphaProperty = new g_2(Float.class, "translationAlpha", 8);

    static {
        // The clip bounds property is created but not kept.
        new g_2(Rect.class, "clipBounds", 9);
    }
}
