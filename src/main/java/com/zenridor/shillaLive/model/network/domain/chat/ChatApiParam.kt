/*
 * Groups a user key, chat token and contents number, all nullable and mutable.
 */
package com.zenridor.shillaLive.model.network.domain.chat

data class ChatApiParam(
    var userKey: String? = null,
    var chatToken: String? = null,
    var contentsNo: String? = null
)
