/*
 * Binding helpers for the broadcast-finish screen that format server values into text views; a
 * null value leaves the view's text unchanged.
 */
package com.zenridor.shillaLive.view.broadcastfinish;

import android.widget.TextView;

import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse;
import com.zenridor.shillaLive.utlis.AppUtils;

public final class TextViewBindings {

    public static final void setTotalBroadcastTime(TextView textView, LiveSendEndResponse liveSendEndResponse) {
        if (liveSendEndResponse != null) {

            AppUtils.logDebug("setTotalBroadTime res : "+liveSendEndResponse +" ");
            // Total time is the number of seconds between the live start and end dates, formatted
            // by AppUtils.formatTimeDiff.
            textView.setText(AppUtils.formatTimeDiff(AppUtils.secondsBetween(liveSendEndResponse.getLiveInfo().getLiveStartDate(), liveSendEndResponse.getLiveInfo().getLiveEndDate()), 0));
        }
    }

    public static final void setCountText(TextView textView, Integer num) {
        if (num != null) {
            textView.setText(AppUtils.formatNumber(num.intValue()));
        }
    }

    public static final void setNickName(TextView textView, String str) {
        if (str != null) {
            AppUtils.logDebug("setTextNickName nickName : "+str +" ");

            // The nickname is shown with an honorific suffix and a comma after it.
            textView.setText(str + "님,");
        }
    }
}
