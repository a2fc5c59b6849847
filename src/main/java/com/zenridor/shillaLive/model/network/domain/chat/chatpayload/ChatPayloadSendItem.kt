/*
 * Holds the optional fields of an outgoing chat payload; each is a nullable String defaulting to
 * empty, so callers set only what they need.
 */
package com.zenridor.shillaLive.model.network.domain.chat.chatpayload

data class ChatPayloadSendItem(
    val prodId: String? = "",
    val eventShowYn: String? = "",
    val userCntYn: String? = "",
    val liveiconCntYn: String? = "",
    val cartCntYn: String? = "",
    val liveNotice: String? = "",
    val targetUserKey: String? = ""
)
