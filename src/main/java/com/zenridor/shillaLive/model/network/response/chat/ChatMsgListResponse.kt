/*
 * Chat message list reply whose items list is nullable, so callers must handle a missing list.
 */
package com.zenridor.shillaLive.model.network.response.chat

import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody

data class ChatMsgListResponse(
    val resCode: String,
    val resMessage: String,
    val items: List<ChatPayloadBody>? = ArrayList())
