/*
 * Abstract data-binding base for the live broadcast room screen that exposes its views as public
 * final fields. These include the camera, chat, share, start, back and error controls, the chat
 * list, the OpenGlView video surface, the header and product areas, and three nested bindings for
 * included layouts. A subclass maps these views from the inflated layout, passes them through the
 * constructor, and implements setViewModel to store the LiveBroadcastViewModel variable. Callers
 * reach views through these fields instead of looking them up by id.
 */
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

    public final ImageView btnCameraReverse;

    public final ImageView btnChatInput;
    public final ImageView shareImage;

    public final ImageView btnErrorFinish;

    public final ImageView btnBroadStart;

    public final ImageView btnStepIdleBack;

    public final ImageView btnBroadStartTest;

    public final RelativeLayout chattingLayout;

    public final RelativeLayout chatLayout;

    public final RelativeLayout headerLayout;
    public final EditText editTxtChat;
    public final ImageView imgNetworkRate;

    /**
     * Binding for an included layout; its own views are reached through this object.
     */
    public final LottieAnimBaseBinding liveInfoLayout;

    public final FrameLayout contentFrame;

    public final LinearLayout layoutBtnChatInput;

    public final LinearLayout layoutChat;

    public final LinearLayout layoutChatAdNotice;

    public final LinearLayout optionLayout;

    public final RelativeLayout priceLayout;

    public final LinearLayout liveBroadcastRemainStartTime;

    /**
     * Typed as the abstract EventInfoBinding, so the concrete binding decides how event data is
     * drawn; data is set through setEventInfo.
     */
    public final EventInfoBinding eventInfoLayout;

    public final LinearLayout cartLayout;

    public final LinearLayout productLayout;

    /**
     * Binding for an included product detail layout.
     */
    public final ProdDetailBaseBinding stubLayout;

    public final RelativeLayout chatRoomLayout;

    public final RelativeLayout overlayLayout;

    public final LinearLayout liveBroadcastContentLayout;

    public final RelativeLayout bottomSheet;

    public final TextView titleText;

    public final TextView viewerCountText;

    public final ProgressBar loadingBar;

    public final TextView timeText;
    public final RelativeLayout errorLayout;
    public final RecyclerView chatList;
    public final OpenGlView surfaceView;
    public final ImageView btnEventToggle;
    public final TextView nameText;

    /**
     * Holds the variable set through setViewModel; it stays null until that call, because the
     * constructor does not assign it.
     */
    protected LiveBroadcastViewModel viewModel;

    /**
     * Arguments are positional, and their order differs from the field order; for example,
     * editTxtChat comes before headerLayout, and cartLayout comes before eventInfoLayout. Many
     * neighbouring parameters share a type, such as chattingLayout and chatLayout, or bottomSheet
     * and overlayLayout. A swapped argument therefore compiles and silently wires the wrong view.
     */
    protected LiveRoomBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnCameraReverse, ImageView btnChatInput, ImageView shareImage, ImageView btnErrorFinish, ImageView btnBroadStart, ImageView btnStepIdleBack, ImageView btnBroadStartTest, RelativeLayout chattingLayout, RelativeLayout chatLayout, EditText editTxtChat, RelativeLayout headerLayout, ImageView imgNetworkRate, LottieAnimBaseBinding liveInfoLayout, FrameLayout contentFrame, LinearLayout layoutBtnChatInput, LinearLayout layoutChat, LinearLayout layoutChatAdNotice, LinearLayout optionLayout, RelativeLayout priceLayout, LinearLayout cartLayout, EventInfoBinding eventInfoLayout, LinearLayout productLayout, ProdDetailBaseBinding stubLayout, RelativeLayout chatRoomLayout, LinearLayout liveBroadcastContentLayout, LinearLayout liveBroadcastRemainStartTime, TextView titleText, RelativeLayout bottomSheet, RelativeLayout overlayLayout, TextView timeText, TextView viewerCountText, ProgressBar loadingBar, RelativeLayout errorLayout, RecyclerView chatList, OpenGlView surfaceView, ImageView btnEventToggle, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.btnCameraReverse = btnCameraReverse;
        this.btnChatInput = btnChatInput;
        this.shareImage = shareImage;
        this.btnErrorFinish = btnErrorFinish;
        this.btnBroadStart = btnBroadStart;
        this.btnStepIdleBack = btnStepIdleBack;
        this.btnBroadStartTest = btnBroadStartTest;
        this.chattingLayout = chattingLayout;
        this.chatLayout = chatLayout;
        this.editTxtChat = editTxtChat;
        this.headerLayout = headerLayout;
        this.imgNetworkRate = imgNetworkRate;
        this.liveInfoLayout = liveInfoLayout;
        this.contentFrame = contentFrame;
        this.layoutBtnChatInput = layoutBtnChatInput;
        this.layoutChat = layoutChat;
        this.layoutChatAdNotice = layoutChatAdNotice;
        this.optionLayout = optionLayout;
        this.priceLayout = priceLayout;
        this.cartLayout = cartLayout;
        this.eventInfoLayout = eventInfoLayout;
        this.productLayout = productLayout;
        this.stubLayout = stubLayout;
        this.chatRoomLayout = chatRoomLayout;
        this.liveBroadcastContentLayout = liveBroadcastContentLayout;
        this.liveBroadcastRemainStartTime = liveBroadcastRemainStartTime;
        this.titleText = titleText;
        this.bottomSheet = bottomSheet;
        this.overlayLayout = overlayLayout;
        this.timeText = timeText;
        this.viewerCountText = viewerCountText;
        this.loadingBar = loadingBar;
        this.errorLayout = errorLayout;
        this.chatList = chatList;
        this.surfaceView = surfaceView;
        this.btnEventToggle = btnEventToggle;
        this.nameText = nameText;
    }

    /**
     * Since viewModel is protected, this is how code outside this package and its subclasses sets
     * it.
     */
    public abstract void setViewModel(LiveBroadcastViewModel viewModel);
}
