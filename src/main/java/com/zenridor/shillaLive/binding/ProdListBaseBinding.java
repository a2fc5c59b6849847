/*
 * Declares the views of a product list layout and its one binding variable, a
 * LiveBroadcastViewModel. A subclass supplies the views and implements setViewModel, and reads the
 * protected viewModel field when it binds or handles a click.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

public abstract class ProdListBaseBinding extends ViewDataBinding {

    public final ImageView btnMore;

    public final LinearLayout layoutHeader;

    public final RecyclerView recyclerProdList;

    /**
     * Null until setViewModel runs; the subclass then binds a null list, position 0 and count 0.
     */
    protected LiveBroadcastViewModel viewModel;

    public final TextView txtTotalCount;

    public final TextView txtProdListName;

    protected ProdListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnMore, LinearLayout layoutHeader, RecyclerView recyclerProdList, TextView txtTotalCount, TextView txtProdListName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.layoutHeader = layoutHeader;
        this.recyclerProdList = recyclerProdList;
        this.txtTotalCount = txtTotalCount;
        this.txtProdListName = txtProdListName;
    }

    public abstract void setViewModel(LiveBroadcastViewModel viewModel);
}
