package com.zenridor.shillaLive.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pedro.rtplibrary.view.OpenGlView;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

public abstract class LiveRoomBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final ImageView chatImage;
    public final ImageView shareImage;

    public final ImageView likeImage;

    public final ImageView cartImage;

    public final ImageView giftImage;

    public final ImageView moreImage;

    public final RelativeLayout bottomLayout;

    public final RelativeLayout chatLayout;

    public final RelativeLayout inputLayout;
    public final EditText chatInput;
    public final ImageView sendImage;

    public final LottieAnimBaseBinding liveInfoLayout;

    public final FrameLayout contentFrame;

    public final LinearLayout bottomBar;

    public final LinearLayout menuLayout;

    public final LinearLayout giftLayout;

    public final LinearLayout optionLayout;

    public final RelativeLayout priceLayout;

    public final LinearLayout settingLayout;

    public final EventInfoBinding eventInfoLayout;

    public final LinearLayout cartLayout;

    public final LinearLayout productLayout;

    public final ProdDetailBaseBinding stubLayout;

    public final RelativeLayout chatRoomLayout;

    public final RelativeLayout overlayLayout;

    public final LinearLayout quickLayout;

    public final RelativeLayout bottomSheet;

    public final TextView titleText;

    public final TextView viewerCountText;

    public final ProgressBar loadingBar;

    public final TextView timeText;
    public final RelativeLayout errorLayout;
    public final RecyclerView chatList;
    public final OpenGlView cameraView;
    public final ImageView flashImage;
    public final TextView nameText;

    protected LiveBroadcastViewModel viewModel;

    protected LiveRoomBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage, ImageView chatImage, ImageView shareImage, ImageView likeImage, ImageView cartImage, ImageView giftImage, ImageView moreImage, RelativeLayout bottomLayout, RelativeLayout chatLayout, EditText chatInput, RelativeLayout inputLayout, ImageView sendImage, LottieAnimBaseBinding liveInfoLayout, FrameLayout contentFrame, LinearLayout bottomBar, LinearLayout menuLayout, LinearLayout giftLayout, LinearLayout optionLayout, RelativeLayout priceLayout, LinearLayout cartLayout, EventInfoBinding eventInfoLayout, LinearLayout productLayout, ProdDetailBaseBinding stubLayout, RelativeLayout chatRoomLayout, LinearLayout quickLayout, LinearLayout settingLayout, TextView titleText, RelativeLayout bottomSheet, RelativeLayout overlayLayout, TextView timeText, TextView viewerCountText, ProgressBar loadingBar, RelativeLayout errorLayout, RecyclerView chatList, OpenGlView cameraView, ImageView flashImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.chatImage = chatImage;
        this.shareImage = shareImage;
        this.likeImage = likeImage;
        this.cartImage = cartImage;
        this.giftImage = giftImage;
        this.moreImage = moreImage;
        this.bottomLayout = bottomLayout;
        this.chatLayout = chatLayout;
        this.chatInput = chatInput;
        this.inputLayout = inputLayout;
        this.sendImage = sendImage;
        this.liveInfoLayout = liveInfoLayout;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.menuLayout = menuLayout;
        this.giftLayout = giftLayout;
        this.optionLayout = optionLayout;
        this.priceLayout = priceLayout;
        this.cartLayout = cartLayout;
        this.eventInfoLayout = eventInfoLayout;
        this.productLayout = productLayout;
        this.stubLayout = stubLayout;
        this.chatRoomLayout = chatRoomLayout;
        this.quickLayout = quickLayout;
        this.settingLayout = settingLayout;
        this.titleText = titleText;
        this.bottomSheet = bottomSheet;
        this.overlayLayout = overlayLayout;
        this.timeText = timeText;
        this.viewerCountText = viewerCountText;
        this.loadingBar = loadingBar;
        this.errorLayout = errorLayout;
        this.chatList = chatList;
        this.cameraView = cameraView;
        this.flashImage = flashImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(LiveBroadcastViewModel viewModel);
}
