/*
 * Measures the soft keyboard height by showing a zero-width, full-height popup over the activity
 * and watching its visible frame. The constructor registers a global layout listener on the
 * popup's content, so each layout pass calls calculateKeyboardHeight. That method compares the
 * visible frame with the display size and passes the result to the registered listener. Nothing is
 * measured until showIfAttached has shown the popup, and dismissAndClear drops the listener and
 * hides it.
 */
package com.zenridor.shillaLive.utlis.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenridor.shillaLive.R;

public class KeyboardPopupWindow extends PopupWindow {
    private Activity activity;
    private View contentView;
    private KeyboardHeightListener listener;
    private View anchorView;

    private int portraitKeyboardHeight;
    private int landscapeKeyboardHeight;
    private int navigationBarHeight = 0;
    private int navigationBarOrientation;

    public KeyboardPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow, null, false);
        setContentView(contentView);

        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens, which is what
        // moves the bottom of its visible frame; INPUT_METHOD_NEEDED lets the popup sit alongside
        // the input method.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        anchorView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering the activity, while full height lets its frame
        // span the screen.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (contentView != null) {
                            calculateKeyboardHeight();
                        }
                    }
                });
    }

    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void calculateKeyboardHeight() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        int orientation = getOrientation();
        // A frame reaching below the display size means getSize left out a navigation bar. The
        // extra is remembered for later passes in the same orientation; a rotation forgets it.
        if (orientation != navigationBarOrientation) {
            navigationBarOrientation = orientation;
            navigationBarHeight = 0;
        }
        if (rect.bottom > screenSize.y){
            navigationBarHeight = rect.bottom - screenSize.y;
        }

        // Example: display height 1920, frame bottom 1200 and no navigation bar give 1920 - 1200 =
        // 720; a closed keyboard leaves the frame at the display bottom and gives 0.
        int keyboardHeight = screenSize.y - (rect.bottom - navigationBarHeight);

        if (keyboardHeight == 0) {
            notifyKeyboardChanged(0, orientation);
        }
        else {
            // Both branches report the same value; the branch only decides which orientation's
            // stored height is updated.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = keyboardHeight;
                notifyKeyboardChanged(keyboardHeight, orientation);
            }
            else {
                landscapeKeyboardHeight = keyboardHeight;
                notifyKeyboardChanged(keyboardHeight, orientation);
            }
        }
    }

    private void notifyKeyboardChanged(int keyboardHeight, int orientation) {
        if (listener != null) {
            listener.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }

    /**
     * The listener is cleared first, so layout passes while the popup goes away report nothing.
     */
    public void dismissAndClear() {
        listener = null;
        dismiss();
    }

    public void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    public void showIfAttached() {
        // Returning early makes repeated calls harmless.
        if (isShowing()) {
            return;
        }

        // A null token means the activity's content view is not attached to a window yet; showing
        // then would fail, so the call does nothing and must be repeated later.
        if (anchorView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
