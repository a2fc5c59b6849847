package com.zenridor.shillaLive.model.network.domain.chat.chatpayload

// body
data class ChatPayloadBody (
    val msgSeqno : Int? = 0,
    val chatToken : String? = "",
    val chatName : String? = "",
    val authCd : String? = "",
    val msgTpCd  : String,
    val msgDscr: String? = "",
    val msgDttm  :String? = "",
    val oldChatToken : String? = "",
    val newChatToken: String? = "",
    val msgItem: ChatPayloadItem? = null,
    var seekingTime: Int? // player 실시간 시간정보
)
