package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

data class DeviceInfo(                          //단말기 정보
    @SerializedName("contentsNo")
    var contentNo: String = "",                  //라이브 영상 번호
    @SerializedName("deviceType")
    var deviceType: String = "",               //기기 구분
    @SerializedName("modelNm")
    var modelName: String = "",                //단말기명
    @SerializedName("osVersion")
    var osVersion: String = "",                //os 버전
    @SerializedName("telecom")
    var operator: String = "",                  //통신사
    @SerializedName("datachannel")
    var dataChannel: String = "",               //데이터 채널
    @SerializedName("appVersion")
    var appVersion: String = ""                 //앱 버전
)
