/*
 * Keeps RxJava subscriptions for a ViewModel in two groups. One group is disposed only when the
 * ViewModel is cleared. The other can also be disposed early through clearDisposables, and callers
 * can keep adding to it afterwards.
 */
package com.zenridor.shillaLive.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeDisposable clearableDisposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        this.disposables.clear();
        this.clearableDisposables.clear();
        super.onCleared();
    }

    public final void addClearableDisposable(Disposable disposable) {
        this.clearableDisposables.add(disposable);
    }

    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    // Clears only the disposables added through addClearableDisposable.
    public final void clearDisposables() {
        // clear, unlike dispose, leaves the container usable for later adds.
        this.clearableDisposables.clear();
    }

}
