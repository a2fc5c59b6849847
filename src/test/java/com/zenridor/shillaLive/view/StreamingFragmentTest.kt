/*
 * Robolectric tests for the broadcaster screen, StreamingFragment, run against LiveServiceStub, a
 * local server that is started before the activity and stopped after Koin in tearDown. open()
 * shows page 2 and picks up the fragment and its LiveBroadcastViewModel. openLoaded() waits for
 * the live info and products, and startLive() presses start, confirms the dialog and waits until
 * chat is on and the server holds BROAD_10. Assertions read both the screen and the server's
 * record of the live. viewer() plays a second chat participant, which signs in over HTTP and
 * speaks over STOMP with say().
 */
package com.zenridor.shillaLive.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zenridor.shillaLive.R
import com.zenridor.shillaLive.TestSupport
import com.zenridor.shillaLive.binding.LiveRoomBinding
import com.zenridor.shillaLive.utlis.keyboard.KeyboardPopupWindow
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody
import com.zenridor.shillaLive.view.binding.ChatAdapter
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel
import com.zenridor.shillaLive.view.binding.ProductAdapter
import com.zenridor.shillaLive.view.binding.StreamingFragment
import com.zenridor.shillaLive.view.broadcastfinish.BroadcastFinishFragment
import com.pedro.rtplibrary.CameraFacing
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.LiveServiceStub
import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.StompHeader
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreamingFragmentTest {
    private lateinit var server: LiveServiceStub
    private lateinit var activity: FragmentParentActivity
    private lateinit var fragment: StreamingFragment
    /**
     * A getter, not a stored value, so it follows fragment after a later open() assigns a new one.
     */
    private val binding get() = fragment.binding as LiveRoomBinding
    /**
     * Reassigned by each open() that finds a StreamingFragment.
     */
    private lateinit var vm: LiveBroadcastViewModel
    /**
     * Plain client for the calls the test itself makes to the stub server, outside the app.
     */
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        activity = Robolectric.buildActivity(FragmentParentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
    }

    @After
    fun tearDown() {
        stopKoin()
        TestSupport.stopServer(server)
    }

    /**
     * The default arguments carry contentsNo 1001, the live the stub serves.
     */
    private fun open(arguments: Bundle = bundleOf("contentsNo" to "1001")) {
        activity.showPage(2, arguments, null)
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.fragments.last() as? StreamingFragment)?.let {
            // Assigned only when the newest fragment is a StreamingFragment, so a screen that has
            // closed itself leaves fragment and vm unchanged.
            fragment = it
            vm = ViewModelProvider(it).get(LiveBroadcastViewModel::class.java)
        }
    }

    private fun openLoaded() {
        open()
        // Loaded means the start button is enabled and the view model counts the stub's three
        // products.
        TestSupport.waitUntil { vm.broadStartBtnDisabled.value == false && vm.prodCount.value == 3 }
    }

    private fun confirm() {
        // Presses the positive button of the newest dialog, then runs the main-looper work the
        // click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startLive() {
        openLoaded()
        binding.btnBroadStart.performClick()
        confirm()
        // Ready once chat input is enabled and the server has recorded a BROAD_10 message.
        TestSupport.waitUntil { vm.chatEnabledFlag.value == true && "BROAD_10" in messageTypes() }
    }

    private fun live(): JsonObject = server.live("1001")

    /**
     * A live without a MESSAGES array gives an empty list rather than null.
     */
    private fun messages() = live().getAsJsonArray("MESSAGES")?.map { it.asJsonObject } ?: emptyList()

    private fun messageTypes() = messages().map { it.get("msgTpCd").asString }

    private fun chatItems() = (binding.chatList.adapter as ChatAdapter?)?.items ?: emptyList<ChatPayloadBody>()

    /**
     * Found by position: the RecyclerView is the second child of the view that holds the
     * product-list header.
     */
    private fun productList() = (binding.root.findViewById<View>(R.id.layout_prod_list_header).parent as ViewGroup)
        .getChildAt(1) as RecyclerView

    private fun productAdapter() = productList().adapter as ProductAdapter

    /**
     * Blocking POST to the stub; use closes the response after its body is parsed as one JSON
     * object.
     */
    private fun post(path: String, json: String): JsonObject = http.newCall(Request.Builder().url(server.url() + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use {
        com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject
    }

    /** A viewer on the same live: signed in, joined and connected to the chat. */
    private fun viewer(): Pair<StompClient, String> {
        // Signs viewer1 in for a chat token and joins the channel with it. It then connects to the
        // STOMP endpoint with the token as a header and waits for the connection.
        val token = post("/user/auth", """{"userKey":"viewer1","contentsNo":"1001"}""").getAsJsonObject("item").get("chatToken").asString
        post("/channel/joinChannel", """{"userKey":"viewer1","chatToken":"$token","contentsNo":"1001"}""")
        val client = Stomp.over(Stomp.ConnectionProvider.OKHTTP, server.url() + "/chat/websocket")
        client.connect(listOf(StompHeader("chatToken", token)))
        TestSupport.waitUntil { client.isConnected }
        return client to token
    }

    private fun StompClient.say(token: String, type: String, item: String = "null", text: String? = null) {
        // Builds the frame as a string. A null text sends JSON null, and item is raw JSON that
        // defaults to null. Text is quoted without escaping, so it must hold no quote or
        // backslash. blockingAwait returns once the send completes.
        send("/app/chat/1001", """{"chatToken":"$token","contentsNo":"1001","msgTpCd":"$type","msgDscr":${text?.let { "\"$it\"" }},"msgItem":$item}""").blockingAwait()
    }

    @Test
    fun opensWithLiveInfoProductsAndPreview() {
        openLoaded()
        TestSupport.waitUntil { binding.nameText.text == "겨울 특가 라이브" }
        assertEquals("오늘만 최대 30%", vm.subtitleText.value)
        assertEquals("사은품 증정", binding.titleText.text.toString())
        TestSupport.waitUntil { productAdapter().itemCount == 3 }

        // Called by hand with a 1280x720 size. After it the camera previews with the front lens,
        // and the reverse button switches to the back.
        fragment.surfaceChanged(binding.surfaceView.holder, 0, 1280, 720)
        assertTrue(vm.rtmpCamera!!.isOnPreview)
        assertEquals(CameraFacing.FRONT, vm.rtmpCamera!!.facing)
        binding.btnCameraReverse.performClick()
        assertEquals(CameraFacing.BACK, vm.rtmpCamera!!.facing)
    }

    @Test
    fun withoutContentsNoTheScreenCloses() {
        open(Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is StreamingFragment })
    }

    @Test
    fun startStreamsJoinsChatReportsAndStopShowsSummary() {
        startLive()
        val info = live().getAsJsonObject("LIVE_INFO")
        // Starting stamps LIVEREALST_DATE on the server and registers the device under contents
        // 1001.
        assertNotEquals("", info.get("LIVEREALST_DATE").asString)
        assertEquals("1001", live().getAsJsonObject("DEVICE_INFO").get("contentsNo").asString)
        assertTrue(vm.rtmpCamera!!.isStreaming)
        assertEquals(View.GONE, binding.btnBroadStartTest.visibility)
        // Waits for at least one streaming-state report and for the bottom timer to read 00:00.
        TestSupport.waitUntil { live().get("STREAMING_STATE_COUNT").asInt >= 1 && vm.bottomText.value == "00:00" }
        // The range allows up to ten seconds to pass since the start.
        assertTrue(vm.remainingSeconds.value!! in 3590..3600)
        assertEquals(R.drawable.circle_network_good, shadowOf(binding.imgNetworkRate.drawable).createdFromResId)

        // Once live, the same start button stops the broadcast after a confirmation.
        binding.btnBroadStart.performClick()
        confirm()
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.last() is BroadcastFinishFragment }
        assertTrue("BROAD_90" in messageTypes())
        // Stopping stamps LIVEREALED_DATE, sends BROAD_90 and halts the stream.
        assertNotEquals("", live().getAsJsonObject("LIVE_INFO").get("LIVEREALED_DATE").asString)
        assertFalse(vm.rtmpCamera!!.isStreaming)
    }

    @Test
    fun chatGoesOutAndEveryIncomingTypeUpdatesTheScreen() {
        startLive()
        // An empty text is not sent; only the two later messages reach the chat list and the
        // server.
        binding.editTxtChat.setText("")
        binding.layoutBtnChatInput.performClick()
        binding.editTxtChat.setText("안녕하세요")
        binding.layoutBtnChatInput.performClick()
        binding.editTxtChat.setText("반가워요")
        // The keyboard's done action sends just as the button does.
        binding.editTxtChat.onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestSupport.waitUntil { chatItems().size == 2 }
        assertEquals(listOf("안녕하세요", "반가워요"), messages().filter { it.get("msgTpCd").asString == "TALK_10" }
            .map { it.get("msgDscr").asString })
        // Index 0 is the newest item, as the later wait on the first item shows; host messages
        // carry the host's nickname.
        assertEquals("라라호스트", chatItems()[0].chatName)

        val (client, token) = viewer()
        // The viewer's join raises the view count held by the view model to 1.
        TestSupport.waitUntil { vm.liveSendInfo.value!!.feedbackInfo.sumviewCnt == 1 }
        client.say(token, "TALK_10", text = "hi")
        TestSupport.waitUntil { chatItems().firstOrNull()?.msgDscr == "hi" }
        // Viewer messages arrive with authority code USER.
        assertEquals("USER", chatItems()[0].authCd)

        // Each control type updates one value: LIVE_30 the icon count, LIVE_40 the cart count,
        // LIVE_10 the shown product and LIVE_20 the event flag.
        client.say(token, "LIVE_30")
        TestSupport.waitUntil { vm.liveIconCount.value == 1 }
        val lottie = binding.liveInfoLayout.root.findViewWithTag<com.airbnb.lottie.LottieAnimationView>("lottie_01")
        // the star of that count gets its animation; the others stay empty
        TestSupport.waitUntil { lottie.composition != null }
        assertEquals(null, binding.liveInfoLayout.root.findViewWithTag<com.airbnb.lottie.LottieAnimationView>("lottie_02").composition)
        client.say(token, "LIVE_40")
        TestSupport.waitUntil { vm.cartCount.value == 1 }
        client.say(token, "LIVE_10", """{"prodId":"B200"}""")
        TestSupport.waitUntil { vm.prodInfo.value?.prodID == "B200" }
        client.say(token, "LIVE_20", """{"eventShowYn":"Y"}""")
        TestSupport.waitUntil { vm.eventInfo.value?.eventShowYn == "Y" }

        // an end from elsewhere stops this broadcast too
        client.say(token, "BROAD_90")
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.last() is BroadcastFinishFragment }
        client.disconnect()
    }

    @Test
    fun chatTokenIsReplacedOnlyWhenTheOldOneIsOurs() {
        startLive()
        val (client, viewerToken) = viewer()
        // the viewer's token is refreshed: the host keeps its own
        post("/user/auth", """{"userKey":"viewer1","chatToken":"$viewerToken","contentsNo":"1001"}""")
        binding.editTxtChat.setText("one")
        binding.layoutBtnChatInput.performClick()
        // The host still sends under its own token after the viewer's refresh.
        TestSupport.waitUntil { chatItems().any { it.msgDscr == "one" } }

        // the host's token is refreshed: its next message goes out under the new one
        val hostToken = chatItems().first { it.msgDscr == "one" }.chatToken!!
        // Refreshes with the host's current token, read from its own message, under userKey
        // host-1001.
        val newToken = post("/user/auth", """{"userKey":"host-1001","chatToken":"$hostToken","contentsNo":"1001"}""")
            .getAsJsonObject("item").get("chatToken").asString
        Thread.sleep(1000) // the refresh reaches the host's chat
        shadowOf(Looper.getMainLooper()).idle()
        binding.editTxtChat.setText("two")
        binding.layoutBtnChatInput.performClick()
        TestSupport.waitUntil { chatItems().any { it.msgDscr == "two" } }
        // The next host message carries the new token.
        assertEquals(newToken, chatItems().first { it.msgDscr == "two" }.chatToken)
        client.disconnect()
    }

    @Test
    fun productOnAirAndListToggle() {
        startLive()
        val list = productList()
        // Three children means all the stub's products are laid out, so position 2 has a holder.
        TestSupport.waitUntil { list.childCount == 3 }
        val item = list.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup
        // Child 1 of the row is the on-air control, found by position.
        item.getChildAt(1).performClick()
        TestSupport.waitUntil { vm.prodInfo.value?.prodID == "C300" }
        // The server keeps one product on air: choosing C300 sets it to Y and the others to N.
        assertEquals(listOf("N", "N", "Y"), live().getAsJsonArray("PROD_LIST").map { it.asJsonObject.get("LIVEON_SHOW_YN").asString })
        TestSupport.waitUntil { messages().any { it.get("msgTpCd").asString == "LIVE_10" && it.getAsJsonObject("msgItem").get("prodId").asString == "C300" } }
        // The adapter mirrors the same flags locally.
        assertEquals(listOf("N", "N", "Y"), productAdapter().items.map { it.prodShowYn })
        TestSupport.waitUntil { binding.stubLayout.txtName.text == "선글라스" }
        // C300 is shown with its name and the sold-out layout.
        assertEquals(View.VISIBLE, binding.stubLayout.layoutSoldOut.visibility)

        // Tapping the product card hides the error layout, and a second tap shows it again.
        binding.stubLayout.layoutClick.performClick()
        TestSupport.waitUntil { binding.errorLayout.visibility == View.GONE }
        binding.stubLayout.layoutClick.performClick()
        TestSupport.waitUntil { binding.errorLayout.visibility == View.VISIBLE }
    }

    @Test
    fun eventTapFlipsItsFlag() {
        startLive()
        binding.btnEventToggle.performClick()
        TestSupport.waitUntil { vm.eventInfo.value?.eventShowYn == "Y" }
        // The tap flips the flag on the server, broadcasts LIVE_20 with it and turns the toggle
        // image on.
        assertEquals("Y", live().getAsJsonObject("EVENT_INFO").get("EVENT_SHOW_YN").asString)
        TestSupport.waitUntil { messages().any { it.get("msgTpCd").asString == "LIVE_20" && it.getAsJsonObject("msgItem").get("eventShowYn").asString == "Y" } }
        TestSupport.waitUntil { shadowOf(binding.btnEventToggle.drawable).createdFromResId == R.drawable.btn_toggle_on }
    }

    @Test
    fun networkIconEndToastsKeyboardAndShare() {
        openLoaded()
        // Bitrate reports go straight to the view model: 2,000,000 shows the warning circle and
        // 1,000,000 the bad one.
        vm.onNewBitrate(2_000_000)
        assertEquals(R.drawable.circle_network_warn, shadowOf(binding.imgNetworkRate.drawable).createdFromResId)
        vm.onNewBitrate(1_000_000)
        assertEquals(R.drawable.circle_network_bad, shadowOf(binding.imgNetworkRate.drawable).createdFromResId)
        assertEquals(View.INVISIBLE, binding.imgNetworkRate.visibility) // blinks while bad
        vm.onNewBitrate(1_000_000)
        // Each further bad report flips the blink, so the second one leaves the icon visible
        // again.
        assertEquals(View.VISIBLE, binding.imgNetworkRate.visibility)
        repeat(8) { vm.onNewBitrate(1_000_000) }
        // After ten bad reports no toast has been shown; after ten more, twenty in all, the
        // unstable-network toast appears.
        assertFalse(ShadowToast.showedToast("네트워크 환경이 불안정합니다."))
        repeat(10) { vm.onNewBitrate(1_000_000) }
        assertTrue(ShadowToast.showedToast("네트워크 환경이 불안정합니다."))

        // A negative value is minutes left and is shown as 5분; 120 minutes past the end is shown
        // as 2시간 in the overrun message.
        vm.minutesPastEnd.value = -5
        assertEquals(activity.getString(R.string.scheduled_end_tiem, "5분"), ShadowToast.getTextOfLatestToast())
        vm.minutesPastEnd.value = 120
        assertEquals(activity.getString(R.string.scheduled_end_tiem_over, "2시간"), ShadowToast.getTextOfLatestToast())

        val stars = binding.productLayout.layoutParams as ViewGroup.MarginLayoutParams
        val base = stars.bottomMargin
        // A 300 px keyboard lifts the price layout by 300 and the product layout to its base
        // margin plus 300. Closing the keyboard restores the base, and reopening gives base + 300
        // again, not base + 600.
        fragment.onKeyboardHeightChanged(300, Configuration.ORIENTATION_PORTRAIT)
        assertEquals(300, (binding.priceLayout.layoutParams as FrameLayout.LayoutParams).bottomMargin)
        assertEquals(base + 300, stars.bottomMargin)
        fragment.onKeyboardHeightChanged(0, Configuration.ORIENTATION_PORTRAIT)
        assertEquals(base, stars.bottomMargin)
        fragment.onKeyboardHeightChanged(300, Configuration.ORIENTATION_PORTRAIT)
        assertEquals(base + 300, stars.bottomMargin)

        binding.shareImage.performClick()
        // The share tap starts a chooser whose wrapped intent carries the live's link as text.
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals("https://tv.example/live/1001",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun keyboardHeightForgetsTheBarOfTheOtherOrientation() {
        val popup = KeyboardPopupWindow(activity)
        val heights = mutableListOf<Int>()
        popup.setListener { height, _ -> heights += height }
        val screen = Point().also { activity.windowManager.defaultDisplay.getSize(it) }
        var frameBottom = 0
        // A view whose visible frame the test sets through frameBottom, so each layout pass
        // reports a chosen keyboard position.
        val frame = object : View(activity) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, screen.x, frameBottom)
        }
        // Swapped in by reflection as contentView, which the popup measures on each global layout.
        KeyboardPopupWindow::class.java.getDeclaredField("contentView").apply { isAccessible = true }.set(popup, frame)
        fun layout(bottom: Int) {
            frameBottom = bottom
            popup.contentView.viewTreeObserver.dispatchOnGlobalLayout()
        }
        layout(screen.y + 100) // portrait: a 100 px bar that getSize leaves out
        layout(screen.y + 100 - 800)
        activity.resources.configuration.orientation = Configuration.ORIENTATION_LANDSCAPE // the activity keeps running
        layout(screen.y) // the bar is no longer below
        layout(screen.y - 500)
        // Expected: 0 and 800 in portrait, then 0 and 500 in landscape, so the 100 px bar measured
        // in portrait does not shift the landscape readings.
        assertEquals(listOf(0, 800, 0, 500), heights)
    }

    @Test
    fun backKeyAndButtonCloseBeforeTheStartOnly() {
        openLoaded()
        // Before the start, back closes the screen with no dialog.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is StreamingFragment })
        openLoaded()
        assertTrue(binding.btnStepIdleBack.isShown)
        binding.btnStepIdleBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is StreamingFragment })

        startLive()
        // during the live neither the idle-step back nor the error-finish button shows
        assertFalse(binding.btnStepIdleBack.isShown)
        assertFalse(binding.btnErrorFinish.isShown)
        // During the live, back asks for confirmation and then ends the broadcast, which opens the
        // summary.
        activity.onBackPressed()
        confirm()
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.last() is BroadcastFinishFragment }
    }
}
