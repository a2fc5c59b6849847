/*
 * Maps a reply's RESULT_CODE and RESULT_MSG keys to Kotlin properties through Gson.
 */
package com.zenridor.shillaLive.model.network.response

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("RESULT_CODE")
    val resultCode: String,
    @SerializedName("RESULT_MSG")
    val resultMsg: String
)
