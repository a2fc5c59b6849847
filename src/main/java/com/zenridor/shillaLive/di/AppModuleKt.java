package com.zenridor.shillaLive.di;

public final class AppModuleKt {
    private static final i.b.c.i.a_2 appModule = i.b.d.a_2.b(false, false, AppModuleDefinition.INSTANCE, 3, null);

    public static final i.b.c.i.a_2 getAppModule() {
        return appModule;
    }
}
