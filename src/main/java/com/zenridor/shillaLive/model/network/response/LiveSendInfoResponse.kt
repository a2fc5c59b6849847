/*
 * Carries the live send information reply: the result fields, the current date as an unparsed
 * string, and the live, feedback and event details under their JSON keys.
 */
package com.zenridor.shillaLive.model.network.response

import com.google.gson.annotations.SerializedName
import com.zenridor.shillaLive.model.network.domain.EventInfo
import com.zenridor.shillaLive.model.network.domain.FeedbackInfo
import com.zenridor.shillaLive.model.network.domain.LiveInfo

/**
 * Unlike LiveSendEndResponse, this class does not implement Serializable.
 */
data class LiveSendInfoResponse(
    @SerializedName("RESULT_CODE")
    val resultCode: String,
    @SerializedName("RESULT_MSG")
    val resultMsg: String,
    @SerializedName("CURRENT_DATE")
    val currentDate: String,
    @SerializedName("LIVE_INFO")
    val liveInfo: LiveInfo,
    @SerializedName("FEEDBACK_INFO")
    val feedbackInfo: FeedbackInfo,
    @SerializedName("EVENT_INFO")
    val eventInfo: EventInfo
)
