package com.zenridor.shillaLive.di;

import com.google.gson.Gson;

import e.q;
import e.w.b.l;
import e.w.c.h_2;
import e.w.c.i_2;
import e.w.c.n;

import g.b0;
import g.y;

import j.u;

final class AppModuleDefinition extends i_2 implements l {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        super(1);
    }

    @Override
    public Object c(Object module) {
        defineModules((i.b.c.i.a_2) module);
        return q.a;
    }

    public final void defineModules(i.b.c.i.a_2 $this$module) {
        h_2.e($this$module, "$this$module");
        CacheDefinition cacheDefinition = CacheDefinition.INSTANCE;
        i.b.c.e.c_2 definitions = i.b.c.e.c_2.a;
        i.b.c.e.d_2 kind = i.b.c.e.d_2.Single;
        i.b.c.e.b_2 cacheBean = new i.b.c.e.b_2<>(null, null, n.a(g.c_2.class));
        cacheBean.n(cacheDefinition);
        cacheBean.o(kind);
        $this$module.a(cacheBean, new i.b.c.e.e_2(false, false));
        GsonDefinition gsonDefinition = GsonDefinition.INSTANCE;
        i.b.c.e.b_2 gsonBean = new i.b.c.e.b_2<>(null, null, n.a(Gson.class));
        gsonBean.n(gsonDefinition);
        gsonBean.o(kind);
        $this$module.a(gsonBean, new i.b.c.e.e_2(false, false));
        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        i.b.c.e.b_2 okHttpClientBean = new i.b.c.e.b_2<>(null, null, n.a(b0.class));
        okHttpClientBean.n(okHttpClientDefinition);
        okHttpClientBean.o(kind);
        $this$module.a(okHttpClientBean, new i.b.c.e.e_2(false, false));
        i.b.c.k.c_2 defaultApiQualifier = i.b.c.k.b_2.a("default_api");
        DefaultApiDefinition defaultApiDefinition = DefaultApiDefinition.INSTANCE;
        i.b.c.e.b_2 defaultApiBean = new i.b.c.e.b_2<>(defaultApiQualifier, null, n.a(u.class));
        defaultApiBean.n(defaultApiDefinition);
        defaultApiBean.o(kind);
        $this$module.a(defaultApiBean, new i.b.c.e.e_2(false, false));
        i.b.c.k.c_2 chatApiQualifier = i.b.c.k.b_2.a("chat_api");
        ChatApiDefinition chatApiDefinition = ChatApiDefinition.INSTANCE;
        i.b.c.e.b_2 chatApiBean = new i.b.c.e.b_2<>(chatApiQualifier, null, n.a(u.class));
        chatApiBean.n(chatApiDefinition);
        chatApiBean.o(kind);
        $this$module.a(chatApiBean, new i.b.c.e.e_2(false, false));
        GithubAcceptDefinition githubAcceptDefinition = GithubAcceptDefinition.INSTANCE;
        i.b.c.e.b_2 interceptorBean = new i.b.c.e.b_2<>(null, null, n.a(y.class));
        interceptorBean.n(githubAcceptDefinition);
        interceptorBean.o(kind);
        $this$module.a(interceptorBean, new i.b.c.e.e_2(false, false));
    }
}
