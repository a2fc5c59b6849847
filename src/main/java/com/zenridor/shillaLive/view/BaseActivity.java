/*
 * Base for data-bound activities: onCreate keeps the screen awake and stores the binding that
 * getBinding returns, so getBinding gives null until super.onCreate has run.
 */
package com.zenridor.shillaLive.view;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Inflates getLayoutResId() through data binding and exposes the binding to subclasses.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    private T binding;

    public abstract int getLayoutResId();

    protected final T getBinding() {
        return this.binding;
    }

    /**
     * Each set mask bit replaces one argument with 0: bit 2 the gravity, bit 4 the x offset, bit 8
     * the y offset. For example, mask 6 with gravity 17 and x 40 shows the toast with gravity 0, x
     * 0 and the given y.
     */
    public static void showToast$default(BaseActivity baseActivity, String msg, int gravity, int xOffset, int yOffset, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 2) != 0) {
                gravity = 0;
            }
            if ((mask & 4) != 0) {
                xOffset = 0;
            }
            if ((mask & 8) != 0) {
                yOffset = 0;
            }
            baseActivity.showToast(msg, gravity, xOffset, yOffset);
            return;
        }
        // A non-null marker is rejected instead of shown.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
    }

    public final void showToast(String msg, int gravity, int xOffset, int yOffset) {
        ToastExtKt.showToast(this, msg, gravity, xOffset, yOffset);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // keep the screen on while this activity is visible
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.binding = DataBindingUtil.setContentView(this, getLayoutResId());
    }
}
