/*
 * Abstract data-binding base for the broadcast end summary. It exposes the close button, profile
 * image, info layout and text views as public fields, and holds the LiveSendEndResponse variable
 * that setResponse stores.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse;
import com.zenridor.shillaLive.utlis.CircleImageView;

public abstract class LiveSendEndBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final CircleImageView profileImage;

    public final LinearLayout closeButtonLayout;

    public final RelativeLayout infoLayout;

    public final TextView cartCountView;

    public final TextView liveIconCountView;

    public final TextView feedbackView;

    public final TextView subTitleView;

    public final TextView titleView;

    public final TextView viewCountView;

    public final TextView nickNameView;

    /**
     * Holds the value last passed to setResponse and stays null until then; LiveEndBinding's
     * binding pass treats null as no data.
     */
    protected LiveSendEndResponse response;

    /**
     * Parameters are positional, and seven of them are TextViews in a row, so callers must keep
     * this exact order, as LiveEndBinding does when it maps its slots.
     */
    protected LiveSendEndBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage, CircleImageView profileImage, LinearLayout closeButtonLayout, RelativeLayout infoLayout, TextView cartCountView, TextView liveIconCountView, TextView subTitleView, TextView feedbackView, TextView titleView, TextView viewCountView, TextView nickNameView) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.profileImage = profileImage;
        this.closeButtonLayout = closeButtonLayout;
        this.infoLayout = infoLayout;
        this.cartCountView = cartCountView;
        this.liveIconCountView = liveIconCountView;
        this.subTitleView = subTitleView;
        this.feedbackView = feedbackView;
        this.titleView = titleView;
        this.viewCountView = viewCountView;
        this.nickNameView = nickNameView;
    }

    public abstract void setResponse(LiveSendEndResponse response);
}
