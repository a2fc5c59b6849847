package com.zenridor.shillaLive.view.webhybrid.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * The app's WebView: the page posts its messages through [slJavascript] (window.SLJavascript),
 * [mWebViewClient] tells the listener of page loads and [mWebChromeClient] keeps the page's file
 * chooser callback and the camera capture's file until the result (request 112) comes back.
 */
class SLWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    var mWebViewClient: SLWebViewClient? = null
        private set
    var mWebChromeClient: SLWebChromeClient? = null
        private set
    var slJavascript: SLJavascript? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    fun initialize(activity: Activity, bridgeListener: BridgeListener, handler: Handler, webviewListener: WebviewListener) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        mWebViewClient = SLWebViewClient().also {
            it.setWebviewListener(webviewListener)
            webViewClient = it
        }
        mWebChromeClient = SLWebChromeClient(activity, bridgeListener).also { webChromeClient = it }
        slJavascript = SLJavascript(this, bridgeListener, handler).also { addJavascriptInterface(it, "SLJavascript") }
    }

    class SLWebViewClient : WebViewClient() {
        private var webviewListener: WebviewListener? = null

        fun setWebviewListener(listener: WebviewListener) {
            webviewListener = listener
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webviewListener?.onPageStarted(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            webviewListener?.onPageFinished(view, url)
        }
    }

    class SLWebChromeClient(private val activity: Activity, private val bridgeListener: BridgeListener) : WebChromeClient() {
        var filePathCallback: ValueCallback<Array<Uri>>? = null
        var fileUri: Uri? = null

        override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = callback
            // A capture writes to the file it is handed and returns no data: that file is fileUri.
            val file = File.createTempFile("capture", ".jpg", File(activity.cacheDir, "capture").apply { mkdirs() })
            fileUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            val chooser = Intent.createChooser(params.createIntent(), null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
            // The result goes back to the page's fragment (onActivityResult 112).
            (bridgeListener as? Fragment)?.startActivityForResult(chooser, 112) ?: activity.startActivityForResult(chooser, 112)
            return true
        }
    }

    class SLJavascript(private val webView: WebView, private val bridgeListener: BridgeListener, private val handler: Handler) {
        /** Called by the page on a background thread; the listener hears it on the main thread. */
        @JavascriptInterface
        fun postMessage(msg: String) {
            handler.post { bridgeListener.onPostMessage(msg) }
        }

        fun javascriptCall(name: String) {
            webView.evaluateJavascript("javascript:$name()", null)
        }
    }
}
