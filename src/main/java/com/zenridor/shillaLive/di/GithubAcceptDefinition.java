package com.zenridor.shillaLive.di;

import e.w.b.p;
import e.w.c.h_2;
import e.w.c.i_2;

import g.y;

final class GithubAcceptDefinition extends i_2 implements p<i.b.c.m.a_2, i.b.c.j.a_2, y> {
    public static final GithubAcceptDefinition INSTANCE = new GithubAcceptDefinition();

    GithubAcceptDefinition() {
        super(2);
    }

    @Override
    public final y a(i.b.c.m.a_2 $this$single, i.b.c.j.a_2 it) {
        h_2.e($this$single, "$this$single");
        h_2.e(it, "it");
        y.b_2 companion = y.a;
        return new GithubAcceptInterceptor();
    }
}
