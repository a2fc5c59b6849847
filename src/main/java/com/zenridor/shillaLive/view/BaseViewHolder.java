/*
 * Binds a list row's view once at construction and keeps that binding for the holder's lifetime.
 */
package com.zenridor.shillaLive.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public abstract class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T binding;

    public BaseViewHolder(View view) {
        super(view);
        T t = DataBindingUtil.bind(view);
        // A view whose layout is not a data-binding layout yields null here, and construction then
        // throws.
        Objects.requireNonNull(t);
        this.binding = t;
    }

    public final T getBinding() {
        return this.binding;
    }
}
