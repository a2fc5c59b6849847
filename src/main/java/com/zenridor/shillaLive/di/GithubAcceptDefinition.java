/*
 * Koin definition for the Interceptor bean: it returns a new GithubAcceptInterceptor, and because
 * the bean is declared single, Koin builds it once and then reuses it.
 */
package com.zenridor.shillaLive.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Interceptor;

final class GithubAcceptDefinition extends Lambda<Interceptor> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Interceptor> {
    public static final GithubAcceptDefinition INSTANCE = new GithubAcceptDefinition();

    GithubAcceptDefinition() {
        super(2);
    }

    @Override
    public final Interceptor invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Neither the scope nor the parameters are used, because the interceptor has no
        // dependencies.
        return new GithubAcceptInterceptor();
    }
}
