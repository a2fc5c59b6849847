/*
 * Gson model of a notice: NOTI_CD code string and NOTI_MSG message text.
 */
package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

data class NotiInfo(
    @SerializedName("NOTI_CD")
    val notiCD: String,

    @SerializedName("NOTI_MSG")
    val notiMsg: String
)
