package com.zenridor.shillaLive.ext;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.di.GlideExtKt;
import com.zenridor.shillaLive.utlis.AppUtils;

import e.w.c.h_2;

public final class ViewExtKt {
    public static final void setImageResourceId(ImageView imageView, int resId) {
        h_2.e(imageView, "view");
        imageView.setImageResource(resId);
    }

    public static final void loadProfileImage(ImageView imageView, String str) {
        h_2.e(imageView, "view");
        if (!(str == null || str.length() == 0)) {
            Log.d("alskaejr", h_2.k("loadProfileUrlImage url ", str));
            com.bumptech.glide.c_2.t(imageView.getContext()).u(str).X(R.drawable.profile_none).k(R.drawable.profile_none).e().w0(imageView);
            return;
        }
        Log.d("alskaejr", h_2.k("loadProfileUrlImage url.isNullOrEmpty() : ", Boolean.valueOf(str == null || str.length() == 0)));
        com.bumptech.glide.c_2.t(imageView.getContext()).t(R.drawable.profile_none).w0(imageView);
    }

    public static final void loadImage(ImageView imageView, String str) {
        h_2.e(imageView, "view");
        if (!(str == null || str.length() == 0)) {
            GlideExtKt.getGlideRequests(imageView.getContext()).u(str).X(R.drawable.item_none).k(R.drawable.item_none).e().w0(imageView);

            return;
        }
        AppUtils.logDebug(h_2.k("loadUrlImage url.isNullOrEmpty() : ", Boolean.valueOf(str == null || str.length() == 0)));
        com.bumptech.glide.c_2.t(imageView.getContext()).t(R.drawable.item_none).w0(imageView);
    }

    public static final void setAnimationPlaying(ImageView imageView, boolean z) {
        h_2.e(imageView, "view");
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof Animatable) {
            if (z) {
                ((Animatable) drawable).start();
                return;
            } else {
                ((Animatable) drawable).stop();
                return;
            }
        }
        if (z) {
            // No animatable drawable yet: load the loading GIF into the view
            GlideExtKt.getGlideRequests(imageView.getContext()).asGif().e().y0(Integer.valueOf(R.raw.loading)).i(com.bumptech.glide.load.o.j_2.d).w0(imageView);
        }
    }

    public static final void setDimmed(View view, boolean z) {
        h_2.e(view, "view");
        view.setAlpha(z ? 0.3f : 1.0f);
    }

    public static final void setVisibleOrGone(View view, boolean z) {
        h_2.e(view, "view");
        view.setVisibility(z ? 0 : 8);
    }

    public static final void setVisibleOrInvisible(View view, boolean z) {
        h_2.e(view, "view");
        view.setVisibility(z ? 0 : 4);
    }
}
