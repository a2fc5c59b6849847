/*
 * Binds a LiveSendEndResponse to the end-of-broadcast summary: profile image, title, subtitle,
 * nickname, total time and three counts. The constructor maps eleven views, nine found by tag and
 * two close-button views found by id, and passes them to LiveSendEndBinding in that class's
 * constructor order. setResponse marks a dirty bit and schedules a rebind. executeBindings pulls
 * the feedback and live info out of the response and writes every view, using zero counts and null
 * texts for any part that is missing.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.ext.ViewExtKt;
import com.zenridor.shillaLive.model.network.domain.FeedbackInfo;
import com.zenridor.shillaLive.model.network.domain.LiveInfo;
import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse;
import com.zenridor.shillaLive.utlis.CircleImageView;
import com.zenridor.shillaLive.view.broadcastfinish.TextViewBindings;

public class LiveEndBinding extends LiveSendEndBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps the close-button layout and its image to slots 9 and 10 of the bindings array;
        // slots 0 to 8 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_btn_close, 9);
        sViewsWithIds.put(R.id.img_close, 10);

    }
    public LiveEndBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: nine tagged views plus the two views found by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiveEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order; for example, slot 10
        // becomes closeImage and slot 0 becomes infoLayout. Swapping two of the same-typed
        // TextViews here would still compile and bind text to the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (CircleImageView) bindings[1], (LinearLayout) bindings[9], (RelativeLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Only the nine tagged views have their tags cleared; the two close-button views found by
        // id are left alone.
        this.profileImage.setTag(null);
        this.infoLayout.setTag(null);
        this.cartCountView.setTag(null);
        this.liveIconCountView.setTag(null);
        this.subTitleView.setTag(null);
        this.feedbackView.setTag(null);
        this.titleView.setTag(null);
        this.viewCountView.setTag(null);
        this.nickNameView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setResponse(LiveSendEndResponse response) {
        this.response = response;
        synchronized (this) {
            // ORs in bit 1 so a pending invalidateAll bit stays set until executeBindings runs.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveSendEndResponse response = this.response;
        String titleValue = null;
        String subTitleValue = null;
        FeedbackInfo feedbackInfo = null;
        LiveInfo liveInfo = null;
        int liveiconCntValue = 0;
        int sumviewCntValue = 0;
        String nickNameValue = null;
        String profilePathValue = null;
        int sumcartCntValue = 0;
        // Flags of 1 from setResponse or 2 from invalidateAll both pass the mask of 3.
        long dirtyFlagsForInfo = dirtyFlags & 3L;
        if (dirtyFlagsForInfo != 0L) {
            if (response != null) {
                feedbackInfo = response.getFeedbackInfo();
                liveInfo = response.getLiveInfo();
            }

            // feedbackInfo is set only when response is non-null, so a null response, or one with
            // no feedback, leaves all three counts at 0.
            if (feedbackInfo != null) {
                liveiconCntValue = feedbackInfo.getLiveiconCnt();
                sumviewCntValue = feedbackInfo.getSumviewCnt();
                sumcartCntValue = feedbackInfo.getSumcartCnt();
            }

            if (liveInfo != null) {
                titleValue = liveInfo.getTitle();
                nickNameValue = liveInfo.getNickName();
                subTitleValue = liveInfo.getSubTitle();
                profilePathValue = liveInfo.getProfilePath();
            }
        }

        if (dirtyFlagsForInfo != 0L) {
            ViewExtKt.loadProfileImage(this.profileImage, profilePathValue);
            TextViewBindings.setCountText(this.cartCountView, sumcartCntValue);
            TextViewBindings.setCountText(this.liveIconCountView, liveiconCntValue);
            TextViewBindingAdapter.setText(this.subTitleView, subTitleValue);
            // Receives the whole response, which may be null, rather than a field taken from it.
            TextViewBindings.setTotalBroadcastTime(this.feedbackView, response);
            TextViewBindingAdapter.setText(this.titleView, titleValue);
            TextViewBindings.setCountText(this.viewCountView, sumviewCntValue);
            TextViewBindings.setNickName(this.nickNameView, nickNameValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
