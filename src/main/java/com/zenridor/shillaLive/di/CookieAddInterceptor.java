package com.zenridor.shillaLive.di;

import com.zenridor.shillaLive.utlis.AppUtils;
import com.zenridor.shillaLive.utlis.PreferenceUtils;

import e.q;
import e.w.c.h_2;

import g.d0;
import g.f0;
import g.y;

import java.io.IOException;

public final class CookieAddInterceptor implements y {
    final i.b.c.m.a_2 scope;

    public CookieAddInterceptor(i.b.c.m.a_2 scope) {
        this.scope = scope;
    }

    @Override
    public f0 a(y.a_2 chain) throws IOException {
        h_2.f(chain, "chain");
        d0.a_2 requestBuilder = chain.a().i();
        AppUtils.logDebug("SINGLE_NAMED_ADD_COOKIE 111 ");
        String cookie = PreferenceUtils.getString(i.b.a.b.b.b_2.a(scope), "cookieAll");
        AppUtils.logDebug(h_2.k("SINGLE_NAMED_ADD_COOKIE 222 cookie present : ", Boolean.valueOf(cookie != null)));
        AppUtils.logDebug(h_2.k("SINGLE_NAMED_ADD_COOKIE 222 cookie2 present : ", Boolean.valueOf(PreferenceUtils.getStringSet(i.b.a.b.b.b_2.a(scope), "share_cookie") != null)));
        if (cookie != null) {
            requestBuilder.a("Cookie", cookie);
        }
        q unit = q.a;
        return chain.b(requestBuilder.b());
    }
}
