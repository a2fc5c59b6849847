package com.zenridor.shillaLive.di;

import com.zenridor.shillaLive.utlis.AppUtils;
import com.zenridor.shillaLive.utlis.PreferenceUtils;

import e.w.c.h_2;

import g.f0;
import g.y;

import java.io.IOException;
import java.util.HashSet;

public final class CookieSaveInterceptor implements y {
    final i.b.c.m.a_2 scope;

    public CookieSaveInterceptor(i.b.c.m.a_2 scope) {
        this.scope = scope;
    }

    @Override
    public f0 a(y.a_2 chain) throws IOException {
        h_2.f(chain, "chain");
        f0 response = chain.b(chain.a());
        AppUtils.logDebug(h_2.k("SINGLE_NAMED_RECEIVE_COOKIE toString 111 ", response));
        if (!response.M("Set-Cookie").isEmpty()) {
            HashSet<String> hashSet = new HashSet<>();
            for (String str : response.M("Set-Cookie")) {
                AppUtils.logDebug("SINGLE_NAMED_RECEIVE_COOKIE 222 header received");
                hashSet.add(str);
            }
            PreferenceUtils.putStringSet(i.b.a.b.b.b_2.a(scope), "share_cookie", hashSet);
        }
        return response;
    }
}
