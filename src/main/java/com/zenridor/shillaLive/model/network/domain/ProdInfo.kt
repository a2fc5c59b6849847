/*
 * Holds one product entry that Gson reads from JSON, with each property taking the value under its
 * SerializedName key; all price fields arrive as already formatted strings rather than numbers.
 */
package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

/**
 * The USD prices and both detail URLs are nullable, while the KRW prices are not; position has no
 * JSON key, and it and prodShowYn are the only mutable fields.
 */
data class ProdInfo(
    @SerializedName("SORT_NO")
    val sortNo: Int,
    @SerializedName("PROD_ID")
    val prodID: String,
    @SerializedName("BRAND_NAME")
    val brandName: String,
    @SerializedName("PROD_NAME")
    val prodName: String,
    @SerializedName("SALES_PRICE_USD_FORMAT")
    val realPrice: String?,
    @SerializedName("SALES_PRICE_KRW_FORMAT")
    val realPriceWon: String,
    @SerializedName("DISCOUNT_PRICE_USD_FORMAT")
    val salePrice: String?,
    @SerializedName("DISCOUNT_PRICE_KRW_FORMAT")
    val salePriceWon: String,
    @SerializedName("DISCOUNT_RATE")
    val discountRate: String,
    @SerializedName("LIVEON_SHOW_YN")
    var prodShowYn: String,
    @SerializedName("IMG_URL")
    val prodImgUrl: String,
    @SerializedName("EC_PRODUCT_DETAIL_URL")
    val prodDetailURL: String?,
    @SerializedName("TRIP_PRODUCT_DETAIL_URL")
    val productTripURL: String?,
    var position: Int = 0
)
