/*
 * Applies the usual Android threading to Rx streams: upstream work subscribes on the io scheduler
 * and results are delivered on the Android main thread. Each helper returns a new stream and
 * leaves the one passed in unchanged.
 */
package com.zenridor.shillaLive.ext;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class RxSchedulersKt {
    public static final Completable applyCompletableSchedulers(Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        // The Completable version also moves disposal onto a new thread, so cancelling from the
        // main thread does not run upstream cleanup there.
        Completable scheduled = completable.unsubscribeOn(Schedulers.newThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "unsubscribeOn(Schedulers.newThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return scheduled;
    }

    public static final <T> Flowable<T> applySingleSchedulers(Flowable<T> single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        // Operators that the caller chains after this call run on the main thread, so heavy
        // mapping must be added before it.
        Flowable<T> scheduled = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return scheduled;
    }

    public static final <T> Observable<T> applyObservableSchedulers(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        // Same rule as for the Flowable: work added after observeOn runs on the main thread.
        Observable<T> scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return scheduled;
    }
}
