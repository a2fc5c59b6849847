package com.zenridor.shillaLive.model.network.domain.chat

/**
 * 채팅토큰, 채팅룸이름 정보
 */
data class ChatItemInfo(
    val chatToken: String,
    val chatName: String? = ""
)
