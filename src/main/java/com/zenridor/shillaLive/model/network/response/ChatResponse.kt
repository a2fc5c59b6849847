/*
 * Holds one chat line: name and message are required, while auth defaults to empty and color to
 * zero.
 */
package com.zenridor.shillaLive.model.network.response

data class ChatResponse(val name: String, val msg: String, val auth: String = "", val color: Int = 0)
