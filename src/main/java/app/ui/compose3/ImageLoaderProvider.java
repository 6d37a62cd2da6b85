/*
 * Lazily creates one shared k and returns it on every call. getImageLoader locks on INSTANCE, so
 * concurrent first calls build a single k. It prefers the application context and falls back to
 * the given context when getApplicationContext() returns null.
 */
package app.ui.compose3;

import P1.k;

import android.content.Context;

public final class ImageLoaderProvider {
    public static final ImageLoaderProvider INSTANCE;
    public k imageLoader;

    static {
        ImageLoaderProvider imageLoaderProvider = new ImageLoaderProvider();
        imageLoaderProvider.imageLoader = null;
        INSTANCE = imageLoaderProvider;
    }
    public static k getImageLoader(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.imageLoader == null) {
                Context applicationContext;
                if (context.getApplicationContext() != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                ImageLoaderProvider.INSTANCE.imageLoader = new k(applicationContext, false);
            }
            return ImageLoaderProvider.INSTANCE.imageLoader;
        }
    }

}
