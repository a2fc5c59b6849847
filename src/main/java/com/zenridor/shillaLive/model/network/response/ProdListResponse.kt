/*
 * Holds the product list reply that Gson builds from upper-case JSON keys.
 */
package com.zenridor.shillaLive.model.network.response

import com.google.gson.annotations.SerializedName
import com.zenridor.shillaLive.model.network.domain.LiveOnInfo
import com.zenridor.shillaLive.model.network.domain.ProdInfo

/**
 * Neither list has a default, so a reply without PROD_LIST or LIVEON_LIST can leave it null.
 */
data class ProdListResponse (
    @SerializedName("RESULT_CODE")
    val resultCode: String,
    @SerializedName("RESULT_MSG")
    val resultMsg: String,
    @SerializedName("PROD_LIST")
    val prodList:   List<ProdInfo>,
    @SerializedName("LIVEON_LIST")
    val liveOnList: List<LiveOnInfo>
)
