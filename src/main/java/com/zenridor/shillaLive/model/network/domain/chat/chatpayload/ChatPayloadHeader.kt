package com.zenridor.shillaLive.model.network.domain.chat.chatpayload

// header
data class ChatPayloadHeader (
    val header : String
)
