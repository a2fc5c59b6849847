/*
 * Base for data-bound fragments: onCreateView inflates getLayoutResId() into a binding, keeps it
 * for getBinding and returns its root, so getBinding is null before the view exists.
 */
package com.zenridor.shillaLive.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    private T binding;

    public abstract int getLayoutResId();

    protected final T getBinding() {
        return this.binding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // false leaves attaching the view to the fragment manager.
        T inflate = DataBindingUtil.inflate(layoutInflater, getLayoutResId(), viewGroup, false);
        this.binding = inflate;


        return inflate.getRoot();
    }
}
