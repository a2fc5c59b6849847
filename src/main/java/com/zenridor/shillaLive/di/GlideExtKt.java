/*
 * Returns Glide's request manager for a context, cast to GlideRequests; the cast throws
 * ClassCastException if Glide returns another kind.
 */
package com.zenridor.shillaLive.di;

import android.content.Context;

public final class GlideExtKt {
    public static GlideRequests getGlideRequests(Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }
}
