/*
 * Copies every Set-Cookie value of each response into the preference set "share_cookie", once the
 * rest of the chain has run.
 */
package com.zenridor.shillaLive.di;

import com.zenridor.shillaLive.utlis.AppUtils;
import com.zenridor.shillaLive.utlis.PrefUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashSet;

public final class CookieSaveInterceptor implements Interceptor {
    final org.koin.core.scope.Scope scope;

    public CookieSaveInterceptor(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Proceeds first, because the headers to save exist only on the returned response.
        Response response = chain.proceed(chain.request());
        AppUtils.logDebug(Intrinsics.stringPlus("SINGLE_NAMED_RECEIVE_COOKIE toString 111 ", response));
        // A response without Set-Cookie leaves the stored set untouched; otherwise the set is
        // replaced whole, with duplicate values collapsed by the HashSet and their order lost.
        if (!response.headers("Set-Cookie").isEmpty()) {
            HashSet<String> hashSet = new HashSet<>();
            for (String str : response.headers("Set-Cookie")) {
                AppUtils.logDebug("SINGLE_NAMED_RECEIVE_COOKIE 222 header received");
                hashSet.add(str);
            }
            PrefUtils.putStringSet(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), "share_cookie", hashSet);
        }
        return response;
    }
}
