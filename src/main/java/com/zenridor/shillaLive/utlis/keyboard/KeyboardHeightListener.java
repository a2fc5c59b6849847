/*
 * Callback that receives the keyboard height in pixels and the current orientation.
 */
package com.zenridor.shillaLive.utlis.keyboard;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height, int orientation);
}
