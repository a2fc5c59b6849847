package com.zenridor.shillaLive.base;

import androidx.lifecycle.ViewModel;

import d.a.r.a_2;
import d.a.r.b_2;

public class DisposableViewModel extends ViewModel {
    private final a_2 disposables = new a_2();
    private final a_2 clearableDisposables = new a_2();

    @Override
    protected void onCleared() {
        this.disposables.d();
        this.clearableDisposables.d();
        super.onCleared();
    }

    public final void addClearableDisposable(b_2 disposable) {
        this.clearableDisposables.c(disposable);
    }

    public final void addDisposable(b_2 disposable) {
        this.disposables.c(disposable);
    }

    // Clears only the disposables added through addClearableDisposable.
    public final void clearDisposables() {
        this.clearableDisposables.d();
    }

}
