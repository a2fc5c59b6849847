package com.zenridor.shillaLive.di;

import e.q;
import e.w.b.p;
import e.w.c.h_2;
import e.w.c.i_2;
import e.w.c.n;

import g.b0;
import g.y;

import java.util.concurrent.TimeUnit;

final class OkHttpClientDefinition extends i_2 implements p<i.b.c.m.a_2, i.b.c.j.a_2, b0> {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    OkHttpClientDefinition() {
        super(2);
    }

    @Override
    public final b0 a(i.b.c.m.a_2 $this$single, i.b.c.j.a_2 it) {
        h_2.e($this$single, "$this$single");
        h_2.e(it, "it");
        b0.a_2 builder = new b0.a_2();
        builder.c((g.c_2) $this$single.e(n.a(g.c_2.class), null, null));

        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.d(15L, timeUnit);
        builder.M(15L, timeUnit);
        builder.K(15L, timeUnit);
        builder.L(true);

        g.m0.a_2 loggingInterceptor = new g.m0.a_2(null, 1, null);
        loggingInterceptor.c(g.m0.a_2.a_3.NONE);
        q unit = q.a;
        builder.a(loggingInterceptor);
        y.b_2 companion = y.a;
        builder.a(new CookieSaveInterceptor($this$single));
        builder.a(new CookieAddInterceptor($this$single));
        return builder.b();
    }
}
