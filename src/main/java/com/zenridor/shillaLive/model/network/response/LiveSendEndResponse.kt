/*
 * Carries the reply that ends a live send: the result code and message plus live and feedback
 * details, each read from its upper-case JSON key.
 */
package com.zenridor.shillaLive.model.network.response

import com.google.gson.annotations.SerializedName
import com.zenridor.shillaLive.model.network.domain.FeedbackInfo
import com.zenridor.shillaLive.model.network.domain.LiveInfo
import java.io.Serializable

/**
 * Java serialization of this class succeeds only if LiveInfo and FeedbackInfo are serializable
 * too.
 */
data class LiveSendEndResponse(
    @SerializedName("RESULT_CODE")
    val resultCode: String,
    @SerializedName("RESULT_MSG")
    val resultMsg: String,
    @SerializedName("LIVE_INFO")
    val liveInfo: LiveInfo,
    @SerializedName("FEEDBACK_INFO")
    val feedbackInfo: FeedbackInfo
): Serializable
