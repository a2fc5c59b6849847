/*
 * A LiveData that delivers each set value at most once. setValue raises a pending flag, and every
 * registered observer is wrapped so that it runs only if it can clear that flag. With several
 * observers, only the first one dispatched sees a value, which is why a second registration logs a
 * warning.
 */
package com.zenridor.shillaLive.utlis;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    public static final SingleLiveEvent.Companion Companion = new SingleLiveEvent.Companion((DefaultConstructorMarker)null);
    private final AtomicBoolean pending = new AtomicBoolean(false);


    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (this.hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // LiveData holds the wrapper, not the caller's observer. Any redelivery of the same value,
        // such as after a lifecycle restart, finds the flag already cleared and is dropped.
        super.observe(owner, (Observer<T>) (value) -> SingleLiveEvent.notifyIfPending(this, observer, value));
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue, because that call dispatches to active
        // observers synchronously.
        this.pending.set(true);
        super.setValue(value);
    }


    private static final <T> void notifyIfPending(SingleLiveEvent<T> $this, Observer observer, T value) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet clears the flag and decides delivery in one atomic step, so two wrappers
        // cannot both take the same value.
        if ($this.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
