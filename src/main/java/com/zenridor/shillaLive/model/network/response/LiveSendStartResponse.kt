/*
 * Carries the reply that starts a live send: the result fields, the start and current dates as raw
 * strings, and the channel and chat details.
 */
package com.zenridor.shillaLive.model.network.response

import com.google.gson.annotations.SerializedName
import com.zenridor.shillaLive.model.network.domain.ChannelInfo
import com.zenridor.shillaLive.model.network.domain.ChatInfo

/**
 * The JSON key LIVEREALST_DATE is read into liveStartDate, so renaming the property leaves the key
 * unchanged.
 */
data class LiveSendStartResponse(
    @SerializedName("RESULT_CODE")
    val resultCode: String,
    @SerializedName("RESULT_MSG")
    val resultMsg: String,
    @SerializedName("LIVEREALST_DATE")
    val liveStartDate: String,
    @SerializedName("CURRENT_DATE")
    val currentDate: String,
    @SerializedName("CHANNEL_INFO")
    val channelInfo: ChannelInfo,
    @SerializedName("CHAT_INFO")
    val chatInfo : ChatInfo
)
