package com.zenridor.shillaLive.ext;

import d.a.e_2;
import d.a.n;

import e.w.c.h_2;

public final class RxSchedulersKt {
    public static final d.a.b_2 applyCompletableSchedulers(d.a.b_2 completable) {
        h_2.e(completable, "<this>");
        d.a.b_2 scheduled = completable.t(d.a.y.a_2.c()).q(d.a.y.a_2.b()).i(d.a.q.b.a_2.a());
        h_2.d(scheduled, "unsubscribeOn(Schedulers.newThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return scheduled;
    }

    public static final <T> e_2<T> applySingleSchedulers(e_2<T> single) {
        h_2.e(single, "<this>");
        e_2<T> scheduled = single.x(d.a.y.a_2.b()).k(d.a.q.b.a_2.a());
        h_2.d(scheduled, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return scheduled;
    }

    public static final <T> n<T> applyObservableSchedulers(n<T> observable) {
        h_2.e(observable, "<this>");
        n<T> scheduled = observable.j(d.a.y.a_2.b()).g(d.a.q.b.a_2.a());
        h_2.d(scheduled, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return scheduled;
    }
}
