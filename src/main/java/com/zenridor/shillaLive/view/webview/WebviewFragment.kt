/*
 * Hosts a WebView that opens on the server's home page and lets the web page drive the native app
 * through URI-shaped bridge messages. onPostMessage reads the message host as a command and its
 * query parameters as arguments. Commands that change the UI are posted through webviewHandler,
 * while the others act directly on the parent activity. Back presses either go to the exit dialog,
 * step back through the WebView history or hand the decision to the page's JavaScript, depending
 * on the current URL. Cookies are saved 500 ms after each page starts, and file chooser results
 * are returned to the chrome client's pending callback.
 */
package com.zenridor.shillaLive.view.webview

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.zenridor.shillaLive.R
import com.zenridor.shillaLive.binding.BaseWebViewBinding
import com.zenridor.shillaLive.utlis.AppUtils
import com.zenridor.shillaLive.utlis.CookieUtils
import com.zenridor.shillaLive.utlis.DialogHelper
import com.zenridor.shillaLive.utlis.HeaderUtils
import com.zenridor.shillaLive.utlis.ServerUrls
import com.zenridor.shillaLive.view.BaseFragment
import com.zenridor.shillaLive.view.FragmentParentActivity
import com.zenridor.shillaLive.view.showToast
import com.zenridor.shillaLive.view.webhybrid.webview.BridgeListener
import com.zenridor.shillaLive.view.webhybrid.webview.WebviewListener

class WebviewFragment : BaseFragment<BaseWebViewBinding>(),
    BridgeListener, FragmentParentActivity.BackPressListener, WebviewListener  {
    override fun getLayoutResId(): Int = R.layout.fragment_webview
    /**
     * Replaced by each openLiveView message with that message's query parameters, and passed to
     * showPage once the camera and microphone permissions are granted.
     */
    var extras: Bundle = Bundle()
        private set

    var parentActivity: FragmentParentActivity? = null
        private set
    private var contentsNo: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        AppUtils.logDebug("onCreateView 11 ")
        // The fragment must be attached to a FragmentParentActivity, because this unchecked cast
        // fails on any other host.
        parentActivity = activity as FragmentParentActivity
        val parentActivity = parentActivity
        if (parentActivity != null) {
            parentActivity.setBackPressListener(this@WebviewFragment)
            binding.webView.initialize(parentActivity, this, Handler(), this)
            binding.webView.loadUrl("${ServerUrls.getLalaUrl()}/bapp/mgmt/home")
            // Registering here routes page start and finish events to onPageStarted, for cookie
            // syncing, and to onPageFinished, for clearing the refresh spinner.
            binding.webView.mWebViewClient?.setWebviewListener(this)
            binding.swipeLayout.setColorSchemeResources(R.color.coral_red)
            binding.swipeLayout.setOnRefreshListener(refreshListener)
        }
        // This runs even when parentActivity is null, so cookies for the base URL are saved 500 ms
        // later either way.
        syncCookies(ServerUrls.getLalaUrl())
        return binding.root
    }


    private fun confirmExit() {
        val activity = parentActivity
        if (activity != null) {
            DialogHelper.showConfirmDialog(activity, msg = "앱을 종료하시겠습니까?",
                positiveListener = DialogInterface.OnClickListener { di, i ->
                    activity.killApp() // 앱 종료
                }
            )
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        reloadWebview()
    }

    private fun reloadWebview() {
        binding.webView!!.reload()
        // onPageFinished normally clears the spinner, and this 10 * 1000 = 10000 ms timer also
        // clears it if no finish event arrives. Each pull posts its own timer.
        Handler().postDelayed({ stopRefreshing() }, 10 * 1000L)
    }

    private fun stopRefreshing() {
        if (binding.swipeLayout.isRefreshing == true) {
            binding.swipeLayout.isRefreshing = false
        }
    }

    // 뒤로가기 버튼 클릭
    override fun onBackPressed() {
        AppUtils.logDebug("onback! url : "+binding.webView!!.url)
        // Only the authority part of the base URL is compared with the current URL below.
        val uri = Uri.parse(ServerUrls.getLalaUrl())
        AppUtils.logDebug("onback uri : "+uri.authority)
        binding.webView!!.let { webview ->

            if (binding.webView!!.url?.contains("dutyfreeshop.example/estore/kr/ko/login") == true) {
                confirmExit()
                return
            }

            // A null current URL makes contains yield null, and null == false is false, so that
            // case goes to the JavaScript branch. For example, with an authority of "a.com" and a
            // current page on "b.com", the WebView goes back if it has history and otherwise asks
            // to exit.
            if (uri.authority != null && binding.webView!!.url?.contains(uri.authority!!) == false) {
                if (webview.canGoBack()) {
                    webview.goBack()
                }else {
                    confirmExit()
                }
            } else {
                // On pages of the base host, the page's own fnNativeBackPressed decides what back
                // means, and nothing happens if slJavascript is null.
                webview.slJavascript?.let {
                    it.javascriptCall("fnNativeBackPressed")
                }
            }
        }

    }

    override fun onPageStarted(view: WebView?, url: String) {
        syncCookies(url)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        if (binding.swipeLayout.isRefreshing == true) {
            binding.swipeLayout.isRefreshing = false
        }
    }

    private fun setCookiesForUrl(url: String) {
        context?.let {
            CookieUtils.saveCookies(it, url)
        }
    }

    /**
     * Created with no Looper argument, so messages run on the thread that constructs the fragment.
     * Posting here moves bridge-triggered UI changes off the caller's thread.
     */
    private val webviewHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 101: pull-to-refresh on ("Y") or off
                101 -> {
                    // Any value other than exactly "Y" disables pull-to-refresh. Because
                    // showLayout defaults a missing parameter to "N", leaving it out also disables
                    // it.
                    val refreshLayoutEnable = (msg.obj as String) == "Y"
                    binding!!.swipeLayout.setEnabled(refreshLayoutEnable)
                }
                // 102: back to the home page
                102 -> {
                    changeUrl("${ServerUrls.getLalaUrl()}/bapp/mgmt/home")
                }
            }
        }
    }

    private fun changeUrl(url: String) {
        AppUtils.logDebug("changeUrl url : $url")
        val mHeader = HashMap<String, String>()
        // HeaderUtils fills the header map only while the fragment has a context, and otherwise
        // the URL loads with no extra headers.
        context?.let { HeaderUtils.addHeaders(it, mHeader) }
        binding!!.webView!!.loadUrl(url, mHeader)
    }

    private fun sendWebMessage(what: Int, obj: Any?) {
        // A null obj sends an empty message, so message 101 must always carry its String or the
        // cast in handleMessage fails.
        if (obj != null) {
            val message = webviewHandler.obtainMessage(what, obj)
            webviewHandler.sendMessage(message)
        } else {
            webviewHandler.sendEmptyMessage(what)
        }
    }

    /**
     * Handles a bridge message sent by the web page
     *
     * @param msg Bridge message
     */
    override fun onPostMessage(msg: String) {
        AppUtils.logDebug("postMessage  msg : $msg")
        val uri= Uri.parse(msg)
        when(uri.host){
            "showLayout"->{
                val refreshUseYn = uri.getQueryParameter("refreshShow") ?: "N"
                AppUtils.logDebug("javascript WEB_BRIDGE_WEBVIEW_REFRESH_CONTROLLER refreshUseYn -> $refreshUseYn")
                sendWebMessage(101, refreshUseYn)
            }

            "goMain"->{
                sendWebMessage(102, null)
            }

            "openPopupWebview"->{
                AppUtils.logDebug("postMessage  uri.getQueryParameter(\"url\") : "+uri.getQueryParameter("url"))
            }
            "closePopupWebview"->{
                AppUtils.logDebug("postMessage  uri.getQueryParameter(\"result\") : "+uri.getQueryParameter("result"))
            }
            "showToastView"->{
                AppUtils.logDebug("postMessage  uri.getQueryParameter(\"message\") : "+uri.getQueryParameter("message"))
                val queryParameter = uri.getQueryParameter("message")
                // Only "short" or a missing length gives LENGTH_SHORT, and every other value gives
                // LENGTH_LONG.
                var length = when (uri.getQueryParameter("length") ?: "short"){
                    "short" ->Toast.LENGTH_SHORT
                    else ->Toast.LENGTH_LONG
                }
                if(queryParameter!=null) {
                    parentActivity?.let {
                        it.showToast(queryParameter, length = length)
                    }
                }
            }
            "appExit"->{
                confirmExit()
            }
            "contentsSharing"->{
                AppUtils.logDebug("postMessage  uri.getQueryParameter(\"contentsUrl\") : "+uri.getQueryParameter("contentsUrl"))
                // A missing contentsUrl shares an empty string rather than skipping the share.
                val queryParameter = uri.getQueryParameter("contentsUrl") ?: ""
                parentActivity?.let {
                    AppUtils.shareText(it,queryParameter)
                }
            }
            "openLiveView" ->{
                // extras is overwritten before contentsNo is checked, so a rejected request still
                // replaces the previous extras.
                extras = AppUtils.queryToBundle(uri)
                contentsNo=uri.getQueryParameter("contentsNo")
                if(contentsNo==null){
                    parentActivity?.let {
                        it.showToast("컨텐츠 정보가 없어서 방송을 할 수 없습니다.")
                    }
                    return
                }
                AppUtils.logDebug("postMessage  uri.getQueryParameter(\"contentsNo\") : "+contentsNo)

                // The permission result arrives later in permissionListener, which reads extras
                // from this request unless another openLiveView message has replaced it in the
                // meantime.
                TedPermission.with(parentActivity)
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) // android에서 제공하는 permission
                    .check()
            }
        }
    }

    private val permissionListener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            parentActivity?.let {
                it.showPage(2, extras, null)
            }
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
            parentActivity?.let {
                DialogHelper.showCameraPermissionDenied(it, R.drawable.small_icon)
            }
        }
    }

    private fun syncCookies(url: String) {
        AppUtils.logDebug("getWebviewCookie ")
        // Each call posts its own delayed save and never cancels earlier ones, so fast navigation
        // can queue several saves for different URLs.
        Handler().postDelayed({ setCookiesForUrl(url) }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 112: file chooser result
        if (requestCode == 112) {
            // A cancelled or failed chooser passes null, which still completes the WebView's
            // pending file request.
            val results: Array<Uri>? =
                    if (resultCode == Activity.RESULT_OK) {
                        parseFileResult(intent)
                    } else null
            binding.webView.mWebChromeClient?.filePathCallback?.onReceiveValue(results)
            // The callback and file URI are cleared after use so that a later chooser starts from
            // empty state.
            binding.webView.mWebChromeClient?.filePathCallback = null
            binding.webView.mWebChromeClient?.fileUri = null
        }
    }

    private fun parseFileResult(intent: Intent?): Array<Uri>? {
        var results: Array<Uri>? = null

        // Check that the response is a good one
        if (intent != null && !TextUtils.isEmpty(intent.dataString)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                results = WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, intent)
            } else {
                results = intent.data?.let { arrayOf(it) }
            }
        } else { // No data returned: fall back to the chrome client's file uri
            // With no returned data, the fileUri stored on the chrome client becomes the only
            // result, or the result is null when none is stored.
            binding.webView.mWebChromeClient?.let {
                val fv_uri = it?.fileUri
                fv_uri?.let { uri ->
                    results = arrayOf(uri)
                }?:let {
                    results = null
                }
            }

        }
        return results
    }

    companion object

}
