/*
 * Concrete binding for the web view layout, with no bound variables. It maps the root FrameLayout
 * by tag and the swipe layout and SLWebview by id, and passes those two views to
 * BaseWebViewBinding. Its binding pass only clears the dirty flag.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.view.webhybrid.webview.SLWebview;

public class WebViewBinding extends BaseWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Created inline, and this initializer comes before the static block in the text, so the map
     * is non-null when the block adds the ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final FrameLayout rootFrame;

    static {
        // The values are bindings array slots: 1 for the swipe layout and 2 for the web view,
        // while slot 0 goes to the tagged root.
        sViewsWithIds.put(R.id.webview_swipe_layout, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SLWebview) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // Reset here; invalidateAll below then sets the flags to 1, so one rebind is pending.
        this.mDirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
