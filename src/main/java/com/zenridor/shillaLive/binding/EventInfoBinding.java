/*
 * Abstract data-binding base that holds an EventInfo variable for an event row; subclasses store
 * it through setEventInfo and render it.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenridor.shillaLive.model.network.domain.EventInfo;

public abstract class EventInfoBinding extends ViewDataBinding {
    protected EventInfo eventInfo;

    protected EventInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEventInfo(EventInfo eventInfo);
}
