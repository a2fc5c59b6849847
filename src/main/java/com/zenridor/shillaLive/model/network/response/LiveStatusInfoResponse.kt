/*
 * Gson fills this live-status reply by the upper-case JSON keys named in each SerializedName
 * annotation.
 */
package com.zenridor.shillaLive.model.network.response

import com.google.gson.annotations.SerializedName
import com.zenridor.shillaLive.model.network.domain.FeedbackInfo
import com.zenridor.shillaLive.model.network.domain.NotiInfo

/**
 * Every field has a non-null Kotlin type, but Gson sets fields by reflection, so a key missing
 * from the JSON can still leave one null.
 */
data class LiveStatusInfoResponse (
    @SerializedName("RESULT_CODE")
    val resultCode: String,              // 결과코드
    @SerializedName("RESULT_MSG")
    val resultMsg: String,               // 결과메세지
    @SerializedName("PROD_ID")
    val prodID: String,                  // 상품id
    @SerializedName("CONTENTS_CD")
    val contentsCD: String,
    @SerializedName("EVENT_SHOW_YN")
    val eventShowYn: String,             // 이벤트 보여줌 유무 Y : 보여줌 N : 미보여줌
    @SerializedName("FEEDBACK_INFO")
    val feedbackInfo: FeedbackInfo,      // 설문조사 에로그 관련
    @SerializedName("NOTI_INFO")
    val notiInfo: NotiInfo              // 공지사항 정보
)
