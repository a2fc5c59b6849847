/*
 * Binds one product row layout to a ProdInfo and a LiveBroadcastViewModel without observing any
 * values. setProduct sets bit 2 and invalidateAll bit 4, and executeBindings rewrites the name,
 * prices, discount rate, image, brand and wish image when either is set. setViewModel sets bit 1,
 * which no mask in executeBindings tests; the view model is only read when optionLayout is
 * clicked, and onItemClick then passes the current product to it.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.ext.ViewExtKt;
import com.zenridor.shillaLive.click.ClickHandler;
import com.zenridor.shillaLive.model.network.domain.ProdInfo;
import com.zenridor.shillaLive.view.binding.ListBindings;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

public class ProdItemBinding extends ProductBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only layout_prod_image is found by id, in slot 9 of the ten-slot array; the other views
        // are taken from slots 0 to 8.
        viewIdMap.put(R.id.layout_prod_image, 9);
    }

    private long dirtyFlags;

    private final RelativeLayout layoutRoot;

    private final TextView txtSalePrice;

    private final TextView txtSalePriceWon;

    private final TextView txtDiscountRate;

    private final View.OnClickListener clickListener;

    public ProdItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private ProdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six views handed up to ProductBinding come from slots 3, 9, 7, 1, 2 and 8; the root
        // and the three price and rate text views stay private to this class.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[7], (ImageView) bindings[1], (TextView) bindings[2]
                , (ImageView) bindings[8]);
        this.dirtyFlags = -1L;
        this.titleText.setTag((Object) null);
        this.optionLayout.setTag((Object) null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.txtSalePrice = (TextView) bindings[4];
        this.txtSalePrice.setTag((Object) null);
        this.txtSalePriceWon = (TextView) bindings[5];
        this.txtSalePriceWon.setTag((Object) null);
        this.txtDiscountRate = (TextView) bindings[6];
        this.txtDiscountRate.setTag((Object) null);
        this.thumbImage.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.wishImage.setTag((Object) null);
        setRootTag(root);
        // ClickHandler gets this binding as its callback and the id 1, which onItemClick ignores.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed (local field count 0), so change callbacks never request a rebind.
        return false;
    }

    @Override
    public void setViewModel(LiveBroadcastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 schedules a rebind that writes no view; the click handler picks up the new
            // view model by itself.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setProduct(ProdInfo product) {
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        LiveBroadcastViewModel viewModelVar = this.viewModel;
        ProdInfo productVar = this.product;
        boolean viewModelNonNull = viewModelVar != null;
        if (viewModelNonNull) {
            viewModelVar.onProdClick(productVar);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes during the pass set fresh bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProdInfo productVar = this.product;
        // 6 is bits 4 and 2: a full refresh or a new product. A view-model-only pass (bit 1) reads
        // nothing and writes nothing.
        boolean productNonNull = (dirtyFlags & 6) != 0 && productVar != null;
        String prodShowYnProduct = null;
        String prodImgUrlProduct = null;
        String prodNameProduct = null;
        String brandNameProduct = null;
        String salePriceProduct = null;
        String salePriceWonProduct = null;
        String discountRateProduct = null;

        if (productNonNull) {
            prodShowYnProduct = productVar.getProdShowYn();
            prodImgUrlProduct = productVar.getProdImgUrl();
            prodNameProduct = productVar.getProdName();
            brandNameProduct = productVar.getBrandName();
            salePriceProduct = productVar.getSalePrice();
            salePriceWonProduct = productVar.getSalePriceWon();
            discountRateProduct = productVar.getDiscountRate();
        }

        // With a null product every setter still runs with null, clearing the row rather than
        // keeping stale values. The brand name goes into countText.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, prodNameProduct);
            ListBindings.setTextOrHide(this.txtSalePrice, salePriceProduct);
            ListBindings.setFormattedText(this.txtSalePriceWon, salePriceWonProduct);
            ListBindings.setAltFormattedText(this.txtDiscountRate, discountRateProduct);
            ViewExtKt.loadImage(this.thumbImage, prodImgUrlProduct);
            TextViewBindingAdapter.setText(this.countText, brandNameProduct);
            ListBindings.setToggleImage(this.wishImage, prodShowYnProduct);
        }
        if ((dirtyFlags & 4) != 0) {
            // Only a full refresh attaches the listener; a new product needs none because the
            // click reads this.product at click time.
            this.optionLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 4, which both masks in executeBindings include.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

}
