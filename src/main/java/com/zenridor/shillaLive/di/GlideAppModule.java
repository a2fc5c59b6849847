/*
 * Subclasses AppGlideModule without overriding anything, so every default applies.
 */
package com.zenridor.shillaLive.di;

public final class GlideAppModule extends com.bumptech.glide.module.AppGlideModule {
}
