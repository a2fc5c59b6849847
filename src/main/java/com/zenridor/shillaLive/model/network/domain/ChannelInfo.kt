/*
 * Carries the RTMP server address and stream key, which Gson reads from the RTMP_ADDRESS and
 * STREAM_KEY JSON fields.
 */
package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing JSON key can leave these non-null properties null.
 */
data class ChannelInfo(                                                       //채널 정보
    @SerializedName("RTMP_ADDRESS")
    val rtmpAddress: String,                                                  //RTMP 서버주소
    @SerializedName("STREAM_KEY")
    val streamKey: String                                                     //스트림 키
)
