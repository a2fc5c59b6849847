/*
 * Minimal chat reply with only a result code and message, keyed by property name.
 */
package com.zenridor.shillaLive.model.network.response.chat

data class ChatBaseResponse(
    val resCode: String,
    val resMessage: String)
