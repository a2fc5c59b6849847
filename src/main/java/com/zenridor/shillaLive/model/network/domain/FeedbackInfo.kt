/*
 * Holds view, live-icon and cart counters that Gson reads from uppercase JSON keys, plus a Y/N
 * string for each of three of them; all fields are mutable and the class is Serializable.
 */
package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps 0 or "Y"
 * for an absent key; sumviewCntShowYn reads USER_CNT_YN.
 */
data class FeedbackInfo(
    @SerializedName("SUMVIEW_CNT")
    var sumviewCnt: Int = 0,

    @SerializedName("VIEW_CNT")
    var realViewCnt: Int = 0,

    @SerializedName("LIVEICON_CNT")
    var liveiconCnt: Int = 0,

    @SerializedName("SUMCART_CNT")
    var sumcartCnt: Int = 0,

    @SerializedName("USER_CNT_YN")
    var sumviewCntShowYn: String = "Y",

    @SerializedName("LIVEICON_CNT_YN")
    var liveiconCntShowYn: String = "Y",

    @SerializedName("CART_CNT_YN")
    var sumcartCntShowYn: String = "Y"
) : Serializable
