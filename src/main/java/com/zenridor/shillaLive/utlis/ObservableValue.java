/*
 * A MutableLiveData that starts with a non-null value and fails fast if its value is ever read
 * back as null.
 */
package com.zenridor.shillaLive.utlis;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableValue<T> extends MutableLiveData<T>{

    public ObservableValue(T defaultValue) {
        super();
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // LiveData's setValue must run on the main thread, so this constructor must too.
        setValue(defaultValue);
    }

    @Override
    public T getValue() {
        T value = super.getValue();
        // Throws NullPointerException if a null was set or posted after construction.
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "super.getValue()!!");
        return value;
    }
}
