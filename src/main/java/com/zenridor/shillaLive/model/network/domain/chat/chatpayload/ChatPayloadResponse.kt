/*
 * Chat payload reply: nullable headers, non-null body, and status as text and integer.
 */
package com.zenridor.shillaLive.model.network.domain.chat.chatpayload

data class ChatPayloadResponse(
    val headers: ChatPayloadHeader?,
    val body: ChatPayloadBody,
    val statusCode: String,
    val statusCodeValue: Int
) {
}
