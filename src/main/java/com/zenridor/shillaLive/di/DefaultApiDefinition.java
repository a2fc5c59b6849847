package com.zenridor.shillaLive.di;

import com.google.gson.Gson;
import com.zenridor.shillaLive.utlis.ApiUrls;

import e.w.b.p;
import e.w.c.h_2;
import e.w.c.i_2;
import e.w.c.n;

import g.b0;

import j.u;

final class DefaultApiDefinition extends i_2 implements p<i.b.c.m.a_2, i.b.c.j.a_2, u> {
    public static final DefaultApiDefinition INSTANCE = new DefaultApiDefinition();

    DefaultApiDefinition() {
        super(2);
    }

    @Override
    public final u a(i.b.c.m.a_2 $this$single, i.b.c.j.a_2 it) {
        h_2.e($this$single, "$this$single");
        h_2.e(it, "it");
        u.b_2 builder = new u.b_2();
        builder.c(ApiUrls.getDefaultApiUrl());
        builder.b(j.a0.a.a_2.f((Gson) $this$single.e(n.a(Gson.class), null, null)));
        builder.a(j.z.a.h_2.d());
        builder.g((b0) $this$single.e(n.a(b0.class), null, null));
        return builder.e();
    }
}
