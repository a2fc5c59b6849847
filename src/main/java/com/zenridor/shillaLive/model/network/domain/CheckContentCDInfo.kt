package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

data class CheckContentCDInfo(                         //컨텐츠 번호 조회 정보
    @SerializedName("RESULT_CODE")
    val resultCode: String,                            //결과 코드
    @SerializedName("RESULT_MSG")
    val resultMsg: String,                             //결과 메시지
    @SerializedName("CONTENTS_CD")
    val contentsCd: String                             //컨텐츠 번호
)
