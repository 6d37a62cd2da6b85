package app.ui.drawable;

import android.graphics.drawable.Drawable;

/** Optional listener that receives a {@link Drawable}. */
public interface DrawableListener {

  /** Called with a new drawable; does nothing by default. */
  default void onDrawable(Drawable drawable) {}
}
