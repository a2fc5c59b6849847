package com.zenridor.shillaLive.di;

import e.w.b.p;
import e.w.c.h_2;
import e.w.c.i_2;

import java.io.File;

final class CacheDefinition extends i_2 implements p<i.b.c.m.a_2, i.b.c.j.a_2, g.c_2> {
    public static final CacheDefinition INSTANCE = new CacheDefinition();

    CacheDefinition() {
        super(2);
    }

    @Override
    public final g.c_2 a(i.b.c.m.a_2 $this$single, i.b.c.j.a_2 it) {
        h_2.e($this$single, "$this$single");
        h_2.e(it, "it");
        File cacheDir = i.b.a.b.b.b_2.a($this$single).getCacheDir();
        h_2.d(cacheDir, "androidApplication().cacheDir");
        return new g.c_2(cacheDir, 10485760L);
    }
}
