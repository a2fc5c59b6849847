/*
 * Exercises WebviewFragment through the real activity. Each test starts FragmentParentActivity,
 * advances past the splash, and takes the fragment and its SLWebview. Tests act as the page would:
 * bridge messages go through slJavascript, page events through the shadow's WebViewClient, and
 * file choosing through the chrome client. They check cookies, pull-to-refresh, toasts, dialogs,
 * added fragments, back-key handling and file results. Koin is stopped after each test so the next
 * application can start it.
 */
package com.zenridor.shillaLive

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenridor.shillaLive.utlis.PrefUtils
import com.zenridor.shillaLive.utlis.ServerUrls
import com.zenridor.shillaLive.view.FragmentParentActivity
import com.zenridor.shillaLive.view.binding.StreamingFragment
import com.zenridor.shillaLive.view.webhybrid.webview.SLWebview
import com.zenridor.shillaLive.view.webview.WebviewFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebviewFragmentTest {
    private lateinit var activity: FragmentParentActivity
    private lateinit var fragment: WebviewFragment
    private lateinit var webView: SLWebview
    /**
     * Built from ServerUrls on each read.
     */
    private val home get() = "${ServerUrls.getLalaUrl()}/bapp/mgmt/home"

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentParentActivity::class.java).setup().get()
        // 1.6 s of looper time gets past the splash, so the web fragment is in place before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        fragment = activity.supportFragmentManager.findFragmentById(R.id.root_view) as WebviewFragment
        webView = activity.findViewById(R.id.webview)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun post(message: String) {
        // as the page does: through the JavaScript interface, heard on the main thread
        webView.slJavascript!!.postMessage(message)
        // The bridge posts the listener call to a handler, so the main looper must be drained
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageCookiesReachApiCallsAndRefreshStopsWhenPageFinishes() {
        CookieManager.getInstance().setCookie(home, "session=abc")
        shadowOf(webView).webViewClient.onPageStarted(webView, home, null)
        // 600 ms of looper time lets the work after onPageStarted run, and then the page's cookie
        // string is stored under cookieAll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("session=abc", PrefUtils.getString(activity, "cookieAll"))

        MockWebServer().use { server ->
            server.enqueue(MockResponse().addHeader("Set-Cookie", "token=xyz"))
            // The app's own OkHttpClient from Koin sends the stored cookie and stores the
            // response's Set-Cookie under share_cookie. The mock server checks both directions.
            val client = GlobalContext.get().koin.get<OkHttpClient>()
            client.newCall(Request.Builder().url(server.url("/api")).build()).execute().close()
            assertEquals("session=abc", server.takeRequest().getHeader("Cookie"))
        }
        assertEquals(setOf("token=xyz"), PrefUtils.getStringSet(activity, "share_cookie"))

        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.webview_swipe_layout)
        swipe.isRefreshing = true
        // Finishing the page ends the pull-to-refresh spinner.
        shadowOf(webView).webViewClient.onPageFinished(webView, home)
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun bridgeMessagesDriveThePage() {
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.webview_swipe_layout)
        // refreshShow=N disables pull-to-refresh and Y enables it again.
        post("app://showLayout?refreshShow=N")
        assertFalse(swipe.isEnabled)
        post("app://showLayout?refreshShow=Y")
        assertTrue(swipe.isEnabled)

        // Loading another page first shows that goMain really reloads home, with the isAppConnect
        // Y header.
        webView.loadUrl("$home/other")
        post("app://goMain")
        assertEquals(home, shadowOf(webView).lastLoadedUrl)
        assertEquals("Y", shadowOf(webView).lastAdditionalHttpHeaders["isAppConnect"])

        post("app://showToastView?message=hello&length=long")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())

        // The shared URL travels as EXTRA_TEXT inside the intent the chooser wraps.
        post("app://contentsSharing?contentsUrl=https://tv.example/live/1")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://tv.example/live/1", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        post("app://appExit")
        // appExit asks first, and only the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openLiveViewNeedsContentsNoAndPermissions() {
        // Without contentsNo, only a toast shows and no broadcast screen opens.
        post("app://openLiveView")
        assertEquals("컨텐츠 정보가 없어서 방송을 할 수 없습니다.", ShadowToast.getTextOfLatestToast())

        post("app://openLiveView?contentsNo=1001")
        // Without camera and audio permissions, a dialog explains the denial and no fragment is
        // added, so only the web fragment remains.
        assertEquals(activity.getString(R.string.camera_permission_denied),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(1, activity.supportFragmentManager.fragments.size)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // With both permissions granted, the streaming fragment is added with contentsNo in its
        // arguments.
        post("app://openLiveView?contentsNo=1001")
        val streaming = activity.supportFragmentManager.fragments.last()
        assertTrue(streaming is StreamingFragment)
        assertEquals("1001", streaming.requireArguments().getString("contentsNo"))
    }

    @Test
    fun backKeyFollowsThePageShown() {
        // On the shop's login page, back shows a dialog instead of navigating.
        webView.loadUrl("https://dutyfreeshop.example/estore/kr/ko/login")
        activity.onBackPressed()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        webView.loadUrl("https://other.example/page")
        // On another page with history, back calls goBack exactly once.
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)

        shadowOf(webView).setCanGoBack(false)
        // Dialogs are reset first, so a dialog found afterwards must come from this back press.
        ShadowAlertDialog.reset()
        activity.onBackPressed()
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())

        webView.loadUrl(home)
        activity.onBackPressed()
        // On home, back goes to the page's own fnNativeBackPressed function.
        assertEquals("javascript:fnNativeBackPressed()", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun fileChooserOffersACaptureWhoseFileGoesToThePage() {
        val answers = mutableListOf<Array<Uri>?>()
        // A minimal image-only request whose createIntent is a GET_CONTENT for images.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // as the WebView does: through its chrome client; the capture's output file is returned
        fun openChooser(): Uri {
            webView.webChromeClient!!.onShowFileChooser(webView, ValueCallback { answers += it }, params)
            val chooser = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
            return capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!
        }

        val first = openChooser()
        // A cancel answers the page with null.
        fragment.onActivityResult(112, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Array<Uri>?>(null), answers)
        // Had the cancel left the old callback in place, opening again would answer it with null a
        // second time, and answers[1] would not hold the capture.
        val second = openChooser()
        // Each chooser makes a new temporary file, so the URIs differ, and FileProvider hands out
        // a content URI.
        assertNotEquals(first, second)
        assertEquals("content", second.scheme)
        // a capture's RESULT_OK has no data: the page gets the capture file
        fragment.onActivityResult(112, Activity.RESULT_OK, null)
        assertArrayEquals(arrayOf(second), answers[1])
        // After answering, both the callback and the file are cleared, so a later result cannot
        // reach an old request.
        assertNull(webView.mWebChromeClient!!.filePathCallback)
        assertNull(webView.mWebChromeClient!!.fileUri)
    }
}
