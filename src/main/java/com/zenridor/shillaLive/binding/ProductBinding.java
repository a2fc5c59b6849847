/*
 * Abstract data-binding base for a product card. It exposes the count, title, thumbnail and wish
 * image along with the buy and option layouts, and holds two variables, the LiveBroadcastViewModel
 * and the ProdInfo product, which are set through the abstract setters.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenridor.shillaLive.model.network.domain.ProdInfo;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

public abstract class ProductBinding extends ViewDataBinding {

    protected LiveBroadcastViewModel viewModel;

    protected ProdInfo product;

    public final TextView countText;

    public final RelativeLayout buyLayout;


    public final ImageView thumbImage;
    public final TextView titleText;

    public final RelativeLayout optionLayout;
    public final ImageView wishImage;

    /**
     * buyLayout and optionLayout are adjacent RelativeLayout parameters, so swapping them at a
     * call site compiles but wires the wrong layouts. The assignments below run in a different
     * order from the parameters, but each value still goes to its matching field.
     */
    protected ProductBinding(Object bindingComponent, View root, int localFieldCount, TextView countText, RelativeLayout buyLayout, RelativeLayout optionLayout, ImageView thumbImage, TextView titleText, ImageView wishImage) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.buyLayout = buyLayout;
        this.wishImage = wishImage;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
        this.optionLayout = optionLayout;
    }

    public abstract void setViewModel(LiveBroadcastViewModel viewModel);

    public abstract void setProduct(ProdInfo product);
}
