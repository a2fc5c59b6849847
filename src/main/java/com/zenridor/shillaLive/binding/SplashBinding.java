/*
 * Concrete binding for the splash layout, with no bound variables. It maps the root FrameLayout by
 * tag and the two RelativeLayouts by id, and passes the two layouts to BaseSplashBinding. Its
 * binding pass only clears the dirty flag.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenridor.shillaLive.R;

public class SplashBinding extends BaseSplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    private final FrameLayout frameRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array; slot 0 is left for the tagged root frame.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.layout_splash, 2);

    }


    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is layout_splash and slot 1 is root_view, matching the base constructor's order
        // of layoutSplash, then rootView.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (RelativeLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views; resetting the flag makes hasPendingBindings
            // report false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
