package com.zenridor.shillaLive.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import e.w.b.p;
import e.w.c.h_2;
import e.w.c.i_2;

final class GsonDefinition extends i_2 implements p<i.b.c.m.a_2, i.b.c.j.a_2, Gson> {
    public static final GsonDefinition INSTANCE = new GsonDefinition();

    GsonDefinition() {
        super(2);
    }

    @Override
    public final Gson a(i.b.c.m.a_2 $this$single, i.b.c.j.a_2 it) {
        h_2.e($this$single, "$this$single");
        h_2.e(it, "it");
        return new GsonBuilder().create();
    }
}
