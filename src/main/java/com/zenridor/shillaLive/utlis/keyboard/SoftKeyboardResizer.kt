/*
 * Sizes the activity's first content child to the part of the window that is still visible, so it
 * shrinks when the soft keyboard covers the screen. A draw listener on that child runs resize each
 * frame, and resize writes a new height into the child's FrameLayout params only when the visible
 * frame's bottom edge has moved.
 */
package com.zenridor.shillaLive.utlis.keyboard

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

class SoftKeyboardResizer(act: Activity) {
    private var keyboardHeight = 0
    private var maxHeight = 0
    private var maxBottom = 0
    private var lastBottom = 0
    private val contentView: View = act.findViewById(android.R.id.content)
    /**
     * Requires a content view already set whose first child has FrameLayout params, or
     * construction fails on these casts.
     */
    private val rootView: View = (contentView as FrameLayout).getChildAt(0)
    private val contentParams: FrameLayout.LayoutParams =
        rootView.layoutParams as FrameLayout.LayoutParams
    private var resizeEnabled: Boolean
    private val activity: Activity

    init {
        this.activity = act
        rootView.viewTreeObserver.addOnDrawListener { resize() }
        resizeEnabled = true
    }

    private fun resize() {
        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // Skipping an unchanged bottom keeps requestLayout from triggering another draw, and so
        // another resize, on every frame.
        if (lastBottom != rect.bottom) {
            if (size.y > maxHeight) {
                maxHeight = size.y
                maxBottom = rect.bottom
            }
            if (rect.bottom > size.y) {
                keyboardHeight = rect.bottom - size.y
            }
            // Example: display height 2000, visible bottom 1200 and no stored keyboard height give
            // 800, so the new height is 2000 - 800 - statusBarHeight.
            val navBarHeight = (size.y - rect.bottom) + keyboardHeight
            val statusBarHeight = if (maxHeight == maxBottom) rect.top else 0
            val mHeight = if (resizeEnabled) {
                maxHeight - navBarHeight - statusBarHeight
            } else {
                maxHeight - statusBarHeight
            }
            contentParams.height = mHeight
            rootView.requestLayout()
            lastBottom = rect.bottom
        }
    }

    /**
     * Takes effect only on the next change of the visible bottom, because resize is skipped until
     * then.
     */
    fun setResizeEnabled(isEnabled: Boolean){
        resizeEnabled = isEnabled
    }

}
