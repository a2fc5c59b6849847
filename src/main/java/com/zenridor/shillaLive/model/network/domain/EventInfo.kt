package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

data class EventInfo(                         //이벤트 참여데이터
    @SerializedName("EVENTCONTENTS_NO")
    val eventcontentsNo: String,            //컨텐츠 번호
    @SerializedName("EVSIGN_NAME")
    val evsignName: String,               //이벤트 간판명
    @SerializedName("AMOUNT")
    val amount: Int,                      //구매금액
    @SerializedName("EVENT_SHOW_YN")
    var eventShowYn: String? = "Y"      //이벤트 노출 여부
)
