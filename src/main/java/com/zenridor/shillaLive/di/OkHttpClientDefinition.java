/*
 * Builds the one OkHttpClient shared by both Retrofit instances. It uses Koin's Cache singleton
 * for responses, 15 second connect, write and read timeouts, retry on connection failure, and
 * three application interceptors.
 */
package com.zenridor.shillaLive.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

final class OkHttpClientDefinition extends Lambda<OkHttpClient> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OkHttpClient> {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    OkHttpClientDefinition() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache((okhttp3.Cache) $this$single.get(Reflection.getOrCreateKotlinClass(okhttp3.Cache.class), null, null));

        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, timeUnit);
        builder.writeTimeout(15L, timeUnit);
        builder.readTimeout(15L, timeUnit);
        builder.retryOnConnectionFailure(true);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass traffic through without writing any
        // output.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Order matters. A request passes logging, then CookieSaveInterceptor, then
        // CookieAddInterceptor before reaching the network, so the Cookie header is added last.
        // The response returns in reverse order, so the save step reads Set-Cookie only after the
        // add step is done.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new CookieSaveInterceptor($this$single));
        builder.addInterceptor(new CookieAddInterceptor($this$single));
        return builder.build();
    }
}
