package com.zenridor.shillaLive.utlis;

import androidx.lifecycle.n;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableValue<T> extends n<T>{

    public ObservableValue(T defaultValue) {
        super();
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        m(defaultValue);
    }

    @Override
    public T e() {
        T value = super.e();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "super.getValue()!!");
        return value;
    }
}
