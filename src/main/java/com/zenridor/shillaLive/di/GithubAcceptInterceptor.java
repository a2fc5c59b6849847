package com.zenridor.shillaLive.di;

import e.q;
import e.w.c.h_2;

import g.d0;
import g.f0;
import g.y;

import java.io.IOException;

public final class GithubAcceptInterceptor implements y {
    @Override
    public f0 a(y.a_2 chain) throws IOException {
        h_2.f(chain, "chain");
        d0.a_2 requestBuilder = chain.a().i();
        requestBuilder.c("Accept", "application/vnd.github.mercy-preview+json");
        q unit = q.a;
        return chain.b(requestBuilder.b());
    }
}
