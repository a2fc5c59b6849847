/*
 * Data-binding base for the splash layout that exposes its two RelativeLayout views as public
 * fields. It has no bound variables, and subclasses supply the views from the mapped layout.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSplashBinding extends ViewDataBinding {
    public final RelativeLayout layoutSplash;

    public final RelativeLayout rootView;

    protected BaseSplashBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout layoutSplash, RelativeLayout rootView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutSplash = layoutSplash;
        this.rootView = rootView;
    }


}
