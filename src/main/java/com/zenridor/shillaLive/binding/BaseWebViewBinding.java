/*
 * Data-binding base for the web view screen that exposes the SLWebview and its SwipeRefreshLayout
 * as public fields, so callers can reach them without lookups. A subclass maps both views from the
 * inflated layout and passes them in.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenridor.shillaLive.view.webhybrid.webview.SLWebview;

public abstract class BaseWebViewBinding extends ViewDataBinding {
    public final SLWebview webView;
    public final SwipeRefreshLayout swipeLayout;

    protected BaseWebViewBinding(Object bindingComponent, View root, int localFieldCount, SLWebview webView, SwipeRefreshLayout swipeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.swipeLayout = swipeLayout;
    }
}
