package com.zenridor.shillaLive.view.webhybrid.webview

/** Receives the messages the web page posts through the JavaScript bridge. */
interface BridgeListener {
    fun onPostMessage(msg: String)
}
