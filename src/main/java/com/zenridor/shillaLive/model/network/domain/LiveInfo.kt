/*
 * Describes one live content item that Gson decodes: poster PUID, nickname and profile path,
 * title, stream URL, planned and real start and end date strings, a notice, and a Y/N real-content
 * flag; it is Serializable.
 */
package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only some parameters have defaults, so there is no no-argument constructor and Gson skips those
 * defaults; an absent key leaves its field null even when the type is non-null.
 */
data class LiveInfo(
    @SerializedName("LIVE_NOTICE")
    var liveNotice: String? = "",

    @SerializedName("PUID")
    val puid: String,

    @SerializedName("NICK_NAME")
    val nickName: String,

    @SerializedName("CONTENTS_NO")
    val contentsNo: String,

    @SerializedName("PROFILE_PATH")
    val profilePath: String,

    @SerializedName("CONTENTS_CD")
    val contentsCD: String,

    @SerializedName("TITLE")
    val title: String,

    @SerializedName("SUB_TITLE")
    val subTitle: String? = "",

    @SerializedName("CONTENTS_URL")
    val contentsURL: String,

    @SerializedName("LIVEST_DATE")
    val livestDate: String? = "",

    @SerializedName("LIVEED_DATE")
    val liveedDate: String? = "",

    @SerializedName("LIVEREALST_DATE")
    val liveStartDate: String,

    @SerializedName("LIVEREALED_DATE")
    val liveEndDate: String,

    @SerializedName("REAL_CONTENTS_YN")
    val realContentsYn: String
) : Serializable
