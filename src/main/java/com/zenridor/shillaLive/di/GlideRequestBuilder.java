package com.zenridor.shillaLive.di;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.q.d.l;

public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {
    GlideRequestBuilder(com.bumptech.glide.c_2 glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(com.bumptech.glide.r.e_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.l0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(com.bumptech.glide.r.a_2<?> other) {
        return (GlideRequestBuilder) super.b(other);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.h(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(com.bumptech.glide.load.o.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.i(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j(l strategy) {
        return (GlideRequestBuilder) super.j(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(int errorId) {
        return (GlideRequestBuilder) super.k(errorId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> y0(Integer resourceId) {
        return (GlideRequestBuilder) super.y0(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> z0(Object model) {
        return (GlideRequestBuilder) super.z0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A0(String url) {
        return (GlideRequestBuilder) super.A0(url);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder) super.S();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T() {
        return (GlideRequestBuilder) super.T();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W(int width, int height) {
        return (GlideRequestBuilder) super.W(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X(int placeholderId) {
        return (GlideRequestBuilder) super.X(placeholderId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y(g_2 priority) {
        return (GlideRequestBuilder) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> c0(h_2<Y> option, Y value) {
        return (GlideRequestBuilder) super.c0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(com.bumptech.glide.load.g_2 signature) {
        return (GlideRequestBuilder) super.d0(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(float sizeMultiplier) {
        return (GlideRequestBuilder) super.e0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(boolean value) {
        return (GlideRequestBuilder) super.f0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(m<Bitmap> transformation) {
        return (GlideRequestBuilder) super.g0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(boolean value) {
        return (GlideRequestBuilder) super.k0(value);
    }
}
