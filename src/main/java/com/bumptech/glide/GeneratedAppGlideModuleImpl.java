/*
 * Hands each of Glide's configuration hooks to one GlideAppModule instance, which is created with
 * the field. Options, component registration and the manifest-parsing choice all come from that
 * module. No module class is excluded, and request managers are built as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.zenridor.shillaLive.di.GlideAppModule;
import com.zenridor.shillaLive.di.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's GlideAppModule with Glide, as Glide's annotation processor generates it, so
 * that Glide.with(context) hands out the app's GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideAppModule appGlideModule = new GlideAppModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered library module is left out.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference serves as the factory, so each RequestManager Glide creates is
        // a GlideRequests.
        return GlideRequests::new;
    }
}
