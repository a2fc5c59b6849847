/*
 * Attaches the cookie string saved in preferences under "cookieAll" to each outgoing request as a
 * Cookie header, and logs whether that string and the "share_cookie" set exist.
 */
package com.zenridor.shillaLive.di;

import com.zenridor.shillaLive.utlis.AppUtils;
import com.zenridor.shillaLive.utlis.PrefUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public final class CookieAddInterceptor implements Interceptor {
    /**
     * Koin scope used on every request to reach the Android application for the preference reads.
     */
    final org.koin.core.scope.Scope scope;

    public CookieAddInterceptor(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        AppUtils.logDebug("SINGLE_NAMED_ADD_COOKIE 111 ");
        String cookie = PrefUtils.getString(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), "cookieAll");
        AppUtils.logDebug(Intrinsics.stringPlus("SINGLE_NAMED_ADD_COOKIE 222 cookie present : ", Boolean.valueOf(cookie != null)));
        AppUtils.logDebug(Intrinsics.stringPlus("SINGLE_NAMED_ADD_COOKIE 222 cookie2 present : ", Boolean.valueOf(PrefUtils.getStringSet(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), "share_cookie") != null)));
        if (cookie != null) {
            // addHeader appends, so a request that already carries a Cookie header ends up with
            // two; an empty saved string still adds an empty header, because only null is skipped.
            requestBuilder.addHeader("Cookie", cookie);
        }
        return chain.proceed(requestBuilder.build());
    }
}
