/*
 * Gson model pairing the PROD_ID product number with START_SEC and END_SEC integer seconds.
 */
package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

data class LiveOnInfo(
        @SerializedName("START_SEC")
        val startSec: Int,

        @SerializedName("END_SEC")
        val endSec: Int,

        @SerializedName("PROD_ID")
        val prodId: Int
)
