/*
 * Supplies the app's single Gson, built with GsonBuilder's defaults and no custom adapters; both
 * Retrofit instances serialize through it.
 */
package com.zenridor.shillaLive.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GsonDefinition extends Lambda<Gson> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Gson> {
    public static final GsonDefinition INSTANCE = new GsonDefinition();

    GsonDefinition() {
        super(2);
    }

    @Override
    public final Gson invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Any parsing change made here, such as a type adapter or a field naming policy, affects
        // every JSON call in both APIs.
        return new GsonBuilder().create();
    }
}
