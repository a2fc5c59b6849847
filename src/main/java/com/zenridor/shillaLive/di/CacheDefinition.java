/*
 * Supplies the OkHttp response cache, placed in the Android application's cache directory.
 */
package com.zenridor.shillaLive.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class CacheDefinition extends Lambda<okhttp3.Cache> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, okhttp3.Cache> {
    public static final CacheDefinition INSTANCE = new CacheDefinition();

    CacheDefinition() {
        super(2);
    }

    @Override
    public final okhttp3.Cache invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication needs the Koin container to have been started with the Android
        // context; the directory it returns is then checked for null.
        File cacheDir = org.koin.android.ext.koin.ModuleExtKt.androidApplication($this$single).getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "androidApplication().cacheDir");
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cap; OkHttp evicts older entries beyond it.
        return new okhttp3.Cache(cacheDir, 10485760L);
    }
}
