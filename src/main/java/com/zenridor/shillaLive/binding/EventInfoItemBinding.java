/*
 * Binds an EventInfo to an event row made of a container, a name text and an amount text.
 * setEventInfo marks a dirty bit and schedules a rebind. executeBindings then copies the name and
 * amount into the views, passing the name to ListBindings.setViewInvisibleIfEmpty for the
 * container and the amount to TextViewBindings.setCountText. Dirty bits are taken and cleared
 * under the object's lock.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenridor.shillaLive.model.network.domain.EventInfo;
import com.zenridor.shillaLive.view.broadcastfinish.TextViewBindings;
import com.zenridor.shillaLive.view.binding.ListBindings;

public class EventInfoItemBinding extends EventInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit value 1 marks a new EventInfo and bit value 2 marks invalidateAll.
     */
    private long mDirtyFlags;

    private final FrameLayout evsignContainer;

    private final TextView evsignNameView;

    private final TextView amountView;

    static {
        sIncludes = null;
        sViewsWithIds = null;

    }

    public EventInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private EventInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, until invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.evsignContainer = (FrameLayout) bindings[0];
        this.evsignContainer.setTag(null);
        this.evsignNameView = (TextView) bindings[1];
        this.evsignNameView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setEventInfo(EventInfo eventInfo) {
        this.eventInfo = eventInfo;
        synchronized (this) {
            // ORs in bit 1 so an earlier invalidateAll bit is not lost before the rebind runs.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // When info is null these defaults apply: an amount of 0 and a null name. The row is still
        // written, so it does not keep old values.
        int amountValue = 0;
        EventInfo info = this.eventInfo;
        String evsignNameValue = null;
        // After setEventInfo the flags are 1, and 1 & 3 = 1, so the views refresh. After a binding
        // pass the flags are 0, and the views are left untouched.
        long dirtyFlagsForInfo = dirtyFlags & 3L;
        if (dirtyFlagsForInfo != 0L && info != null) {
            amountValue = info.getAmount();
            evsignNameValue = info.getEvsignName();
        }

        if (dirtyFlagsForInfo != 0L) {
            ListBindings.setViewInvisibleIfEmpty(this.evsignContainer, evsignNameValue);
            TextViewBindingAdapter.setText(this.evsignNameView, evsignNameValue);
            TextViewBindings.setCountText(this.amountView, amountValue);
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
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
