/*
 * Static pass-throughs to ViewGroup.getChildDrawingOrder and ViewGroup.suppressLayout with no
 * added logic.
 */
package transition;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int getChildDrawingOrder(ViewGroup group, int i) {
        return group.getChildDrawingOrder(i);
    }

    public static void suppressLayout(ViewGroup group, boolean z) {
        group.suppressLayout(z);
    }
}
