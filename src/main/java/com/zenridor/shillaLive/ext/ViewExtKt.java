/*
 * Small View and ImageView helpers: Glide image loading with drawable fallbacks, start and stop of
 * animated drawables, and setters for alpha, visibility, enabled, selected, activated state and
 * image level. Each helper acts only on the view it is given and keeps nothing between calls.
 */
package com.zenridor.shillaLive.ext;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.di.GlideExtKt;
import com.zenridor.shillaLive.utlis.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtKt {
    public static final void setImageResourceId(ImageView imageView, int resId) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        imageView.setImageResource(resId);
    }

    public static final void loadProfileImage(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        // A null URL and an empty URL take the same path: the profile_none drawable is loaded
        // through Glide instead, replacing whatever the view showed.
        if (!(str == null || str.length() == 0)) {
            Log.d("alskaejr", Intrinsics.stringPlus("loadProfileUrlImage url ", str));
            // profile_none serves as both the loading placeholder and the failure image;
            // centerCrop fills the view and trims the overflowing edges.
            Glide.with(imageView.getContext()).load(str).placeholder(R.drawable.profile_none).error(R.drawable.profile_none).centerCrop().into(imageView);
            return;
        }
        Log.d("alskaejr", Intrinsics.stringPlus("loadProfileUrlImage url.isNullOrEmpty() : ", Boolean.valueOf(str == null || str.length() == 0)));
        Glide.with(imageView.getContext()).load(R.drawable.profile_none).into(imageView);
    }

    public static final void loadImage(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        if (!(str == null || str.length() == 0)) {
            // Goes through GlideRequests rather than Glide.with, so it depends on the cast in
            // GlideExtKt succeeding; item_none plays the role that profile_none plays for
            // profiles.
            GlideExtKt.getGlideRequests(imageView.getContext()).load(str).placeholder(R.drawable.item_none).error(R.drawable.item_none).centerCrop().into(imageView);

            return;
        }
        AppUtils.logDebug(Intrinsics.stringPlus("loadUrlImage url.isNullOrEmpty() : ", Boolean.valueOf(str == null || str.length() == 0)));
        Glide.with(imageView.getContext()).load(R.drawable.item_none).into(imageView);
    }

    public static final void setAnimationPlaying(ImageView imageView, boolean playing) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        Drawable drawable = imageView.getDrawable();
        // An Animatable drawable already in the view is started or stopped in place, with nothing
        // reloaded. Once the loading GIF has been set, it is that drawable, so a later call with
        // false stops it here.
        if (drawable instanceof Animatable) {
            if (playing) {
                ((Animatable) drawable).start();
                return;
            } else {
                ((Animatable) drawable).stop();
                return;
            }
        }
        // With no Animatable drawable and playing false, nothing happens, so the image in the view
        // stays as it is.
        if (playing) {
            // No animatable drawable yet: load the loading GIF into the view
            GlideExtKt.getGlideRequests(imageView.getContext()).asGif().centerCrop().load(Integer.valueOf(R.raw.loading)).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }
    }

    public static final void setDimmed(View view, boolean dimmed) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0.3 draws the view at 30% opacity; alpha alone does not disable it.
        view.setAlpha(dimmed ? 0.3f : 1.0f);
    }

    public static final void setVisibleOrGone(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // GONE frees the view's layout space, unlike setVisibleOrInvisible, which keeps it.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void bindEnabled(View view, boolean enabled) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A disabled view ignores clicks, and drawables with enabled states switch to match.
        view.setEnabled(enabled);
    }

    public static final void bindSelected(View view, boolean selected) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setSelected(selected);
    }

    public static final void bindImageLevel(ImageView imageView, int level) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        // The level selects an entry of a LevelListDrawable or sets how much a ClipDrawable or
        // ScaleDrawable shows; other drawables ignore it.
        imageView.setImageLevel(level);
    }

    public static final void bindImageState(ImageView imageView, boolean activated) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        // Sets the activated state, not the selected state, so only state lists keyed on
        // state_activated react.
        imageView.setActivated(activated);
    }

    public static final void setVisibleOrInvisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // INVISIBLE hides the view but keeps its space, so neighbouring views do not shift.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
