/*
 * Holds a single Android Context in an immutable field.
 */
package app.auth2;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
