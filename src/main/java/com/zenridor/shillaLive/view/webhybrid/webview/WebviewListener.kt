package com.zenridor.shillaLive.view.webhybrid.webview

import android.webkit.WebView

/** Told when a page starts and finishes loading. */
interface WebviewListener {
    fun onPageStarted(view: WebView?, url: String)
    fun onPageFinished(view: WebView?, url: String)
}
