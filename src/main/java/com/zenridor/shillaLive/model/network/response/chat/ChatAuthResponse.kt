/*
 * Chat auth reply with no SerializedName, so JSON keys must equal the property names.
 */
package com.zenridor.shillaLive.model.network.response.chat

import com.zenridor.shillaLive.model.network.domain.chat.ChatItemInfo

data class ChatAuthResponse(
    val resCode: String,
    val resMessage: String,
    val item: ChatItemInfo
)
