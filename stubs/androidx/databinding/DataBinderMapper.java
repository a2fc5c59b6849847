package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime: maps a layout to its binding class. The app's own part,
 * {@code DataBinderMapperImpl}, knows its layouts.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
