/*
 * Chat message to send; chatToken and contentsNo must be given, while the other three fields have
 * defaults.
 */
package com.zenridor.shillaLive.model.network.domain.chat.chatpayload

data class ChatPayloadSend(
    var chatToken: String,
    val contentsNo: String?,
    var msgTpCd: String? = "",
    var msgDscr: String? = null,
    var msgItem: ChatPayloadItem? = null
)
