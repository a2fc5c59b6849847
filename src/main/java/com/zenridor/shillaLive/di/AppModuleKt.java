/*
 * Builds the app's Koin module once, when the class loads, and hands out that same instance.
 */
package com.zenridor.shillaLive.di;

public final class AppModuleKt {
    private static final org.koin.core.module.Module appModule = org.koin.dsl.ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getAppModule() {
        return appModule;
    }
}
