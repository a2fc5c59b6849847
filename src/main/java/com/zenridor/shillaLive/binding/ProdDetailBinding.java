/*
 * Binds a product detail layout to a LiveBroadcastViewModel and a ProdInfo. The setters and the
 * two observed values, the product count and the enabled flag, each set one bit in dirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and refreshes only the views those
 * bits cover. Bit 1 is the count, 2 the enabled flag, 4 the view model, 8 the product and 16 a
 * full refresh. Clicks on layoutClick return through onItemClick to the view model.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.ext.ViewExtKt;
import com.zenridor.shillaLive.click.ClickHandler;
import com.zenridor.shillaLive.model.network.domain.ProdInfo;
import com.zenridor.shillaLive.utlis.ObservableValue;
import com.zenridor.shillaLive.view.binding.ListBindings;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

public class ProdDetailBinding extends ProdDetailBaseBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These two ids land in slots 6 and 7 of the eight-slot array that mapBindings fills.
        viewIdMap.put(R.id.btn_go_layout_prod_detail, 6);
        viewIdMap.put(R.id.layout_prod_image, 7);
    }

    private long dirtyFlags;

    private final View.OnClickListener clickListener;

    public ProdDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ProdDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1, used for the count and the
        // enabled flag.
        super(bindingComponent, root, 2, (LinearLayout) bindings[6], (TextView) bindings[3]
                , (LinearLayout) bindings[4], (RelativeLayout) bindings[7], (RelativeLayout) bindings[0]
                , (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.txtName.setTag((Object) null);
        this.layoutClick.setTag((Object) null);
        this.layoutSoldOut.setTag((Object) null);
        this.txtBadge.setTag((Object) null);
        this.imgProd.setTag((Object) null);
        this.txtBrand.setTag((Object) null);
        setRootTag(root);
        // ClickHandler gets this binding as its callback and the id 1, which onItemClick ignores.
        this.clickListener = new ClickHandler(this, 1);
        // Sets the full-refresh bit so the first pass reads everything and wires the click.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the count, 1 for the
        // enabled flag.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableValue<Integer>) variable, fieldId);
            case 1:
                return onChangeStartButtonEnabled((ObservableValue<Boolean>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeStartButtonEnabled(ObservableValue<Boolean> startButtonEnabled,
                                               int fieldId) {
            // Only fieldId 0, a whole-value change, marks the binding dirty; other ids return
            // false and request nothing.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        return false;
    }

    private boolean onChangeCount(ObservableValue<Integer> count, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {

                    this.dirtyFlags |= 1;

                }
                return true;
            }
        return false;
    }

    @Override
    public void setViewModel(LiveBroadcastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass reread and re-register both observed values from the new
            // view model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setProdInfo(ProdInfo prodInfo) {
        this.prodInfo = prodInfo;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read at click time; with no view model set, the click does nothing.
        LiveBroadcastViewModel viewModelVar = this.viewModel;
        boolean viewModelNonNull = viewModelVar != null;
        if (viewModelNonNull) {
            viewModelVar.onProdListClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        boolean startButtonEnabled = false;
        int count = 0;
        String prodImgUrl = null;
        String prodName = null;
        String brandName = null;
        LiveBroadcastViewModel viewModelVar = this.viewModel;
        ProdInfo prodInfoVar = this.prodInfo;

        // 23 is bits 16, 4, 2 and 1; a product-only change (bit 8) skips the view model reads
        // entirely.
        boolean dirtyFlagsCountAndStartButtonEnabledAndViewModel = (dirtyFlags & 23) != 0;
        if (dirtyFlagsCountAndStartButtonEnabledAndViewModel) {

            // 개수 구성
            boolean dirtyFlagsCountAndViewModel = (dirtyFlags & 21) != 0;
            // 21 is bits 16, 4 and 1. A count change sets only bit 1, so this block runs but the
            // enabled block below does not.
            if (dirtyFlagsCountAndViewModel) {

                ObservableValue<Integer> ViewModelCount = viewModelVar != null ? viewModelVar.getProdCount() : null;
                updateLiveDataRegistration(0, ViewModelCount);
                Integer countGet = ViewModelCount != null ? ViewModelCount.getValue() : null;
                // safeUnbox turns a missing view model or unset value into 0; the enabled flag
                // likewise becomes false.
                count = safeUnbox(countGet);
            }

            boolean dirtyFlagsStartButtonEnabledAndViewModel = (dirtyFlags & 22) != 0;
            if (dirtyFlagsStartButtonEnabledAndViewModel) {
                ObservableValue<Boolean> ViewModelStartButtonEnabled = viewModelVar != null ? viewModelVar.getStartButtonEnabled() : null;
                updateLiveDataRegistration(1, ViewModelStartButtonEnabled);
                Boolean startButtonEnabledGet = ViewModelStartButtonEnabled != null ? ViewModelStartButtonEnabled.getValue() : null;
                startButtonEnabled = safeUnbox(startButtonEnabledGet);
            }

        }

        boolean dirtyFlagsProdInfo = (dirtyFlags & 24) != 0;
        // 24 is bits 16 and 8; with a null product the three strings stay null.
        if (dirtyFlagsProdInfo && prodInfoVar != null) {
            // read prodInfo.getProdImgUrl()
            prodImgUrl = prodInfoVar.getProdImgUrl();
            prodName = prodInfoVar.getProdName();
            brandName = prodInfoVar.getBrandName();
        }
        // The setters run even for a null product, passing nulls rather than leaving the previous
        // product's name, image and brand.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.txtName, prodName);
            ViewExtKt.loadImage(this.imgProd, prodImgUrl);
            TextViewBindingAdapter.setText(this.txtBrand, brandName);
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only on a full refresh; the listener is final and never replaced.
            this.layoutClick.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 22) != 0) {
            ViewExtKt.setVisibleOrGone(this.layoutSoldOut, startButtonEnabled);
        }
        if ((dirtyFlags & 21) != 0) {
            ListBindings.setProdTotalPlusText(this.txtBadge, count);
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
            // Replaces pending bits with the full-refresh bit, which every mask in executeBindings
            // includes.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

}
