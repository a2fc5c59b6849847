/*
 * Declares the view fields and the two binding variables for a product detail layout. A subclass
 * supplies the views through the constructor and implements both setters, which store the variable
 * and schedule a rebind. The view model and product fields are protected so the subclass can read
 * them while binding and handling clicks.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenridor.shillaLive.model.network.domain.ProdInfo;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

public abstract class ProdDetailBaseBinding extends ViewDataBinding {

    public final LinearLayout btnGoDetail;

    public final TextView txtName;

    public final LinearLayout layoutClick;

    public final RelativeLayout layoutProdImage;

    public final RelativeLayout layoutSoldOut;

    public final TextView txtBadge;

    public final ImageView imgProd;

    public final TextView txtBrand;

    /**
     * Null until setViewModel runs; the subclass then binds count 0 and a false enabled flag, and
     * ignores clicks.
     */
    protected LiveBroadcastViewModel viewModel;

    protected ProdInfo prodInfo;

    protected ProdDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnGoDetail, TextView txtName, LinearLayout layoutClick, RelativeLayout layoutProdImage, RelativeLayout layoutSoldOut, TextView txtBadge, ImageView imgProd, TextView txtBrand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoDetail = btnGoDetail;
        this.txtName = txtName;
        this.layoutClick = layoutClick;
        this.layoutProdImage = layoutProdImage;
        this.layoutSoldOut = layoutSoldOut;
        this.txtBadge = txtBadge;
        this.imgProd = imgProd;
        this.txtBrand = txtBrand;
    }

    public abstract void setViewModel(LiveBroadcastViewModel viewModel);

    public abstract void setProdInfo(ProdInfo prodInfo);
}
