/*
 * Builds the Retrofit instance registered as "chat_api": base URL from
 * ServerUrls.getLiveChatUrl(), JSON through the shared Gson, calls adapted to RxJava 2 types, and
 * requests sent through the shared OkHttpClient.
 */
package com.zenridor.shillaLive.di;

import com.google.gson.Gson;
import com.zenridor.shillaLive.utlis.ServerUrls;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

final class ChatApiDefinition extends Lambda<Retrofit> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Retrofit> {
    public static final ChatApiDefinition INSTANCE = new ChatApiDefinition();

    ChatApiDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so the value from
        // ServerUrls must end with one or this call throws.
        builder.baseUrl(ServerUrls.getLiveChatUrl());
        // A null qualifier resolves the unnamed Gson singleton, so both Retrofit instances share
        // one Gson.
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create((Gson) $this$single.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null)));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        // Shares the single OkHttpClient, and with it the cache, the timeouts and the cookie
        // interceptors.
        builder.client((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
        return builder.build();
    }
}
