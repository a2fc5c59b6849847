package com.zenridor.shillaLive.model.network.domain

import com.google.gson.annotations.SerializedName

data class ChatInfo(                                                          //채팅 정보
    @SerializedName("USER_KEY")
    val userKey: String? = "",                                                 //사용자키 (String)
    @SerializedName("CHAT_URL_SUBSCRIBE")
    val chatSubscribeURL: String,                                             //채팅 메시지 구독 URL(String)
    @SerializedName("CHAT_URL_ECHO")
    val chatEchoURL: String,                                                  //접속 확인 URL(String)
    @SerializedName("CHAT_URL_SEND")
    val chatSendURL: String,                                                  //채팅 메시지 전송 URL(String)
    @SerializedName("CHAT_URL")
    val chatURL: String? = "",                                                 //채팅 서버 URL(String)
    @SerializedName("MUTE_YN")
    val muteYn: String? = "N",                                                 //뮤트 여부 ('Y' 또는 'N' 으로 지정 (Y:뮤트 처리) (String)
    @SerializedName("NICK_NAME")
    val nickName: String                                                      //닉네임(String)
)
