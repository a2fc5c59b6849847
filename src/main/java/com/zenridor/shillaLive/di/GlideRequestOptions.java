package com.zenridor.shillaLive.di;

import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.q.d.l;

public final class GlideRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {
    @Override
    public GlideRequestOptions X(int placeholderId) {
        return (GlideRequestOptions) super.X(placeholderId);
    }

    @Override
    public GlideRequestOptions Y(g_2 priority) {
        return (GlideRequestOptions) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestOptions c0(h_2<Y> option, Y value) {
        return (GlideRequestOptions) super.c0(option, value);
    }

    @Override
    public GlideRequestOptions d0(com.bumptech.glide.load.g_2 signature) {
        return (GlideRequestOptions) super.d0(signature);
    }

    @Override
    public GlideRequestOptions e0(float sizeMultiplier) {
        return (GlideRequestOptions) super.e0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions f0(boolean value) {
        return (GlideRequestOptions) super.f0(value);
    }

    @Override
    public GlideRequestOptions g0(m<Bitmap> transformation) {
        return (GlideRequestOptions) super.g0(transformation);
    }

    @Override
    public GlideRequestOptions k0(boolean value) {
        return (GlideRequestOptions) super.k0(value);
    }

    @Override
    public GlideRequestOptions b(com.bumptech.glide.r.a_2<?> other) {
        return (GlideRequestOptions) super.b(other);
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions h(Class<?> resourceClass) {
        return (GlideRequestOptions) super.h(resourceClass);
    }

    @Override
    public GlideRequestOptions i(j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions j(l strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @Override
    public GlideRequestOptions k(int errorId) {
        return (GlideRequestOptions) super.k(errorId);
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions W(int width, int height) {
        return (GlideRequestOptions) super.W(width, height);
    }
}
