/*
 * Registers the app's networking singletons in a Koin module: an OkHttp disk cache, a Gson
 * instance, an OkHttpClient, two Retrofit instances told apart by the names "default_api" and
 * "chat_api", and an Interceptor. Each definition object is a stateless singleton whose invoke
 * builds one value from the scope. Koin runs that invoke later, on first lookup, so the order of
 * the declarations here does not decide build order. A Retrofit lookup pulls Gson and
 * OkHttpClient, and the client pulls the Cache, so asking for either Retrofit walks that whole
 * chain.
 */
package com.zenridor.shillaLive.di;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Function1 that receives the Module under construction; its INSTANCE is the block handed to
 * module() in AppModuleKt.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        super(1);
    }

    /**
     * Casts the argument to Module, so anything else fails with ClassCastException; returns Unit
     * as a Kotlin function value must.
     */
    @Override
    public Object invoke(Object module) {
        defineModules((org.koin.core.module.Module) module);
        return Unit.INSTANCE;
    }

    public final void defineModules(org.koin.core.module.Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        CacheDefinition cacheDefinition = CacheDefinition.INSTANCE;
        // The same Kind.Single is used for every bean here, so each type and name gets one shared
        // instance per Koin container.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
        org.koin.core.definition.BeanDefinition cacheBean = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(okhttp3.Cache.class));
        cacheBean.setDefinition(cacheDefinition);
        cacheBean.setKind(kind);
        // The two false flags leave the bean lazy and do not let it replace an existing definition
        // with the same type and name.
        $this$module.declareDefinition(cacheBean, new org.koin.core.definition.Options(false, false));
        GsonDefinition gsonDefinition = GsonDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition gsonBean = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
        gsonBean.setDefinition(gsonDefinition);
        gsonBean.setKind(kind);
        $this$module.declareDefinition(gsonBean, new org.koin.core.definition.Options(false, false));
        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition okHttpClientBean = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        okHttpClientBean.setDefinition(okHttpClientDefinition);
        okHttpClientBean.setKind(kind);
        $this$module.declareDefinition(okHttpClientBean, new org.koin.core.definition.Options(false, false));
        // Both Retrofit beans have type Retrofit, and only these qualifiers keep them apart, so
        // callers must ask by name; an unnamed Retrofit lookup matches neither.
        org.koin.core.qualifier.Qualifier defaultApiQualifier = org.koin.core.qualifier.QualifierKt.named("default_api");
        DefaultApiDefinition defaultApiDefinition = DefaultApiDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition defaultApiBean = new org.koin.core.definition.BeanDefinition<>(defaultApiQualifier, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        defaultApiBean.setDefinition(defaultApiDefinition);
        defaultApiBean.setKind(kind);
        $this$module.declareDefinition(defaultApiBean, new org.koin.core.definition.Options(false, false));
        org.koin.core.qualifier.Qualifier chatApiQualifier = org.koin.core.qualifier.QualifierKt.named("chat_api");
        ChatApiDefinition chatApiDefinition = ChatApiDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition chatApiBean = new org.koin.core.definition.BeanDefinition<>(chatApiQualifier, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        chatApiBean.setDefinition(chatApiDefinition);
        chatApiBean.setKind(kind);
        $this$module.declareDefinition(chatApiBean, new org.koin.core.definition.Options(false, false));
        GithubAcceptDefinition githubAcceptDefinition = GithubAcceptDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition interceptorBean = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Interceptor.class));
        interceptorBean.setDefinition(githubAcceptDefinition);
        interceptorBean.setKind(kind);
        $this$module.declareDefinition(interceptorBean, new org.koin.core.definition.Options(false, false));
    }
}
