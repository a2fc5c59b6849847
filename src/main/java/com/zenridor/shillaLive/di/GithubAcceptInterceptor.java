/*
 * Forces a fixed vendor media type into the Accept header of each request it handles.
 */
package com.zenridor.shillaLive.di;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public final class GithubAcceptInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header() replaces any Accept value already set, unlike addHeader, so the request leaves
        // with exactly this one.
        requestBuilder.header("Accept", "application/vnd.github.mercy-preview+json");
        return chain.proceed(requestBuilder.build());
    }
}
