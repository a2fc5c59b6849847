package com.zenridor.shillaLive.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k_2;
import com.bumptech.glide.o.h_2;
import com.bumptech.glide.o.m;

public class GlideRequests extends k_2 {
    public GlideRequests(com.bumptech.glide.c_2 glide, h_2 lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> l(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(f, this, resourceClass, g);
    }

    @Override
    public GlideRequestBuilder<Bitmap> m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public GlideRequestBuilder<Drawable> n() {
        return (GlideRequestBuilder) super.n();
    }

    public GlideRequestBuilder<com.bumptech.glide.load.q.h.c_2> asGif() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public GlideRequestBuilder<Drawable> t(Integer resourceId) {
        return (GlideRequestBuilder) super.t(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> u(String url) {
        return (GlideRequestBuilder) super.u(url);
    }

    @Override
    protected void z(com.bumptech.glide.r.f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.z(options);
        } else {
            super.z(new GlideRequestOptions().b(options));
        }
    }
}
