/*
 * Node type with two key-event hooks, preview and main, each returning a boolean.
 */
package app.keys;

import android.view.KeyEvent;

import uinode.DelegatableNode;

public interface KeyEventHandler extends DelegatableNode {
    boolean onPreviewKeyEvent(KeyEvent keyEvent);
    boolean onKeyEvent(KeyEvent keyEvent);
}
