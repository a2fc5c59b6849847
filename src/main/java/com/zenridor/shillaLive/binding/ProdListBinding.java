/*
 * Binds a product list layout to a LiveBroadcastViewModel, observing three of its values: the
 * product count, the product list and the selected position. Each observed change, setViewModel
 * and invalidateAll set one bit in dirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, rereads only the values whose bits are set and pushes them to the RecyclerView
 * and the total-count text. Bit 1 is the count, 2 the list, 4 the position, 8 the view model and
 * 16 a full refresh. The more button's click returns through onItemClick to the view model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.click.ClickHandler;
import com.zenridor.shillaLive.model.network.domain.ProdInfo;
import com.zenridor.shillaLive.utlis.ObservableValue;
import com.zenridor.shillaLive.view.binding.ListBindings;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

import java.util.List;

public class ProdListBinding extends ProdListBaseBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Header and name views are found by id in slots 4 and 5; slot 0 is taken as the root
        // layout.
        viewIdMap.put(R.id.layout_prod_list_header, 4);
        viewIdMap.put(R.id.txt_prod_list_name, 5);
    }

    private long dirtyFlags;

    private final RelativeLayout layoutRoot;

    private final View.OnClickListener clickListener;

    public ProdListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ProdListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves observer slots 0, 1 and 2 for the count, list and
        // position.
        super(bindingComponent, root, 3, (ImageView) bindings[2], (LinearLayout) bindings[4]
                , (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.btnMore.setTag((Object) null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.recyclerProdList.setTag((Object) null);
        this.txtTotalCount.setTag((Object) null);
        setRootTag(root);
        // ClickHandler gets this binding as its callback and the id 1, which onItemClick ignores.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and each
        // handler sets that value's bit only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableValue<Integer>) variable, fieldId);
            case 1:
                return onChangeProdList((ObservableValue<List<ProdInfo>>) variable, fieldId);
            case 2:
                return onChangeProdPosition((ObservableValue<Integer>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeProdList(ObservableValue<List<ProdInfo>> ProdList,
                                     int fieldId) {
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

    private boolean onChangeProdPosition(ObservableValue<Integer> position, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        return false;
    }

    @Override
    public void setViewModel(LiveBroadcastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls in all three value masks, so the next pass rereads and re-registers
            // every observed value from the new view model.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read at click time; with no view model the click does nothing.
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
            // Copying and clearing under the lock lets a change during the pass set fresh bits for
            // the next one instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        List<ProdInfo> viewModelProdListGet = null;
        int viewModelProdPosition = 0;

        int count = 0;

        LiveBroadcastViewModel viewModelVar = this.viewModel;
        // 31 covers every bit; with no bits set no value is read.
        boolean dirtyFlagsProdAndProdPositionAndCount = (dirtyFlags & 31) != 0;
        if (dirtyFlagsProdAndProdPositionAndCount) {

            // 25 is bits 16, 8 and 1. A count change alone (bit 1) passes this test but fails 26
            // and 28, so only the total text is rewritten.
            boolean dirtyFlagsCountAndProd = (dirtyFlags & 25) != 0;
            if (dirtyFlagsCountAndProd) {

                ObservableValue<Integer> ViewModelCount = viewModelVar != null ? viewModelVar.getProdCount() : null;
                updateLiveDataRegistration(0, ViewModelCount);
                Integer count1 = ViewModelCount != null ? ViewModelCount.getValue() : null;
                count = safeUnbox(count1);
            }
            // 26 is bits 16, 8 and 2: the list is reread on a full refresh, a new view model or a
            // list change.
            boolean dirtyFlagsProdAndProdPosition = (dirtyFlags & 26) != 0;
            if (dirtyFlagsProdAndProdPosition) {


                ObservableValue<List<ProdInfo>> ViewModelProdList = viewModelVar != null ? viewModelVar.getProdList() : null;
                updateLiveDataRegistration(1, ViewModelProdList);
                // A null view model or unset value leaves the list null, and that null is still
                // passed to setProdList.
                viewModelProdListGet = ViewModelProdList != null ? ViewModelProdList.getValue() : null;

            }
            // 28 is bits 16, 8 and 4; a missing position unboxes to 0.
            boolean dirtyFlagsProdAndCount = (dirtyFlags & 28) != 0;
            if (dirtyFlagsProdAndCount) {


                ObservableValue<Integer> ViewModelProdPosition = viewModelVar != null ? viewModelVar.getProdPosition() : null;
                updateLiveDataRegistration(2, ViewModelProdPosition);
                Integer prodPosition = ViewModelProdPosition != null ? ViewModelProdPosition.getValue() : null;
                viewModelProdPosition = safeUnbox(prodPosition);
            }


        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only on a full refresh; the listener is final and never replaced.
            this.btnMore.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 28) != 0) {
            ListBindings.selectProdPosition(this.recyclerProdList, viewModelProdPosition);
        }
        if ((dirtyFlags & 26) != 0) {
            ListBindings.setProdList(this.recyclerProdList
                    , viewModelVar, viewModelProdListGet);
        }
        if ((dirtyFlags & 25) != 0) {
            ListBindings.setProdTotalText(this.txtTotalCount, count);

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
        // Replaces pending bits with bit 16, which every mask above includes, so the next pass
        // rebinds everything.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

}
