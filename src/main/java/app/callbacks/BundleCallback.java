/*
 * Single-method callback receiving one Android Bundle through onResult.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle args);
}
