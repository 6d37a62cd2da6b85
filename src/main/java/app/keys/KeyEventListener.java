/*
 * Forwards each key event, wrapped in a new KeyInputEvent, to a settable preview or main callback
 * and returns that callback's Boolean.
 */
package app.keys;

import android.view.KeyEvent;

import modifier.ModifierNode;

import functions.Callback2;

public final class KeyEventListener extends ModifierNode implements KeyEventHandler {
    public Callback2 previewHandler;
    public Callback2 keyHandler;

    @Override
    public final boolean onPreviewKeyEvent(KeyEvent keyEvent) {
        Callback2 callback2 = this.previewHandler;
        // A null callback yields false without wrapping the event.
        return callback2 != null ? ((Boolean) callback2.invoke(new KeyInputEvent(keyEvent))).booleanValue() : false;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        Callback2 callback2 = this.keyHandler;
        return callback2 != null ? ((Boolean) callback2.invoke(new KeyInputEvent(keyEvent))).booleanValue() : false;
    }
}
