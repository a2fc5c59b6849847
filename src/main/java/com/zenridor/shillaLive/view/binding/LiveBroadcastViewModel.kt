/*
 * Drives one live broadcast from the sender's side. setContentsNo loads the live's info and
 * product list. onStartStopClicked sends the device info and starts the live on the server, and
 * the start response gives the RTMP address for the camera and the chat channel to join. While the
 * live runs, a one-second interval updates progress and remaining time and reports the stream
 * state every ten seconds. Chat messages update feedback counts, the product and event on air, and
 * the chat list. Stopping tells the chat and the server. The screen observes the LiveData and
 * ObservableValue fields.
 */
package com.zenridor.shillaLive.view.binding

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.pedro.rtplibrary.ConnectChecker
import com.pedro.rtplibrary.RtmpCamera
import com.zenridor.shillaLive.base.DisposableViewModel
import com.zenridor.shillaLive.ext.RxSchedulersKt
import com.zenridor.shillaLive.model.network.api.ChatAPI
import com.zenridor.shillaLive.model.network.api.LiveBroadcastAPI
import com.zenridor.shillaLive.model.network.domain.ChatInfo
import com.zenridor.shillaLive.model.network.domain.DeviceInfo
import com.zenridor.shillaLive.model.network.domain.EventInfo
import com.zenridor.shillaLive.model.network.domain.ProdInfo
import com.zenridor.shillaLive.model.network.domain.StreamingInfo
import com.zenridor.shillaLive.model.network.domain.chat.ChatApiParam
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadItem
import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse
import com.zenridor.shillaLive.model.network.response.LiveSendInfoResponse
import com.zenridor.shillaLive.model.network.response.LiveSendStartResponse
import com.zenridor.shillaLive.utlis.AppUtils
import com.zenridor.shillaLive.utlis.ObservableValue
import com.zenridor.shillaLive.view.chat.stomp.ChatListener
import com.zenridor.shillaLive.view.chat.stomp.StompChatManager
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The broadcast screen's state: the live's info and products from the server, the camera's stream,
 * and the chat (it is the [ChatListener] of its [StompChatManager] and the camera's [ConnectChecker]).
 */
class LiveBroadcastViewModel(private val api: LiveBroadcastAPI, private val chatApi: ChatAPI) :
    DisposableViewModel(), ChatListener, ConnectChecker {

    /**
     * Set by the screen before a start. While it is null, a start still makes the server calls and
     * joins chat but streams nothing, and the stop branch is never taken.
     */
    var rtmpCamera: RtmpCamera? = null
    /**
     * Null until setContentsNo receives a value. Every server action returns early while it is
     * null.
     */
    private var contentsNo: String? = null
    /**
     * Replaced by loadDeviceInfo. If that is not called first, this default instance is what gets
     * sent.
     */
    private var deviceInfo = DeviceInfo()
    private var appContext: Context? = null
    private var chatInfo: ChatInfo? = null
    /**
     * The token onTokenUpdate swaps and disconnectChat leaves the channel with.
     */
    private var chatToken: String? = null
    /**
     * Exists only after the token is fetched and the channel joined, and is null again after
     * disconnectChat. Chat sends are silently dropped while it is null.
     */
    private var chatManager: StompChatManager? = null

    val liveSendInfo = MutableLiveData<LiveSendInfoResponse>()
    val eventInfo = MutableLiveData<EventInfo>()
    val prodInfo = MutableLiveData<ProdInfo>()
    val liveSendEndResponse = MutableLiveData<LiveSendEndResponse>()

    val titleText = ObservableValue("")
    val subtitleText = ObservableValue("")
    val eventTitle = ObservableValue("")
    val bottomText = ObservableValue("")
    val chatList = ObservableValue(ArrayList<ChatPayloadBody>())
    val prodList = ObservableValue<List<ProdInfo>>(emptyList())
    val prodCount = ObservableValue(0)
    /**
     * -1 means no product has been put on air yet. showProduct sets it to an index into prodList.
     */
    val prodPosition = ObservableValue(-1)
    val cartCount = ObservableValue(0)
    val progress = ObservableValue(0)
    /**
     * Seconds from the scheduled start to the scheduled end. progress counts elapsed seconds
     * against it.
     */
    val progressMax = ObservableValue(0)
    val remainTime = ObservableValue(0)

    /** Shown while the chat is connected. */
    val chatEnabledFlag = ObservableValue(false)
    val cameraReverseFlag = ObservableValue(false)
    val liveStartedFlag = ObservableValue(false)
    val stepIdleFlag = ObservableValue(true)
    val finishFlag = ObservableValue(false)
    /** The stream's connection to the RTMP server. */
    val networkFlag = ObservableValue(false)
    /** The product list panel. */
    val broadcastVisible = ObservableValue(true)
    /** A product is on air: its panel shows. */
    val startButtonEnabled = ObservableValue(false)
    val broadStartBtnDisabled = ObservableValue(true)
    val broadStartTestBtnDisabled = ObservableValue(true)

    /** The video bitrate the camera reports; the network icon follows it. */
    val videoBitrate = MutableLiveData<Long>()
    /** Seconds left to the scheduled end. */
    val remainingSeconds = MutableLiveData<Long>()
    /** Minutes to (negative) or past (positive) the scheduled end, every five minutes. */
    val minutesPastEnd = MutableLiveData<Int>()
    /** The live-icon count; each change plays an animation. */
    val liveIconCount = MutableLiveData<Int>()

    fun loadDeviceInfo(context: Context) {
        // Keeps the application context rather than the caller's, since it outlives the screen.
        // onShareClick starts its chooser from it.
        appContext = context.applicationContext
        deviceInfo = AppUtils.createDeviceInfo(context)
    }

    fun updateDataChannel(context: Context) {
        // Only the network type is refreshed. It is sent as networkRate in every streaming-state
        // report.
        deviceInfo.dataChannel = AppUtils.getNetworkType(context)
    }

    fun setContentsNo(contentsNo: String?) {
        // A null number keeps the previous one and loads nothing.
        this.contentsNo = contentsNo ?: return
        // The info and product requests run independently, and either may finish first.
        addDisposable(RxSchedulersKt.applyObservableSchedulers(api.getLiveSendInfo(contentsNo))
            .subscribe(::onLiveInfo, ::onError))
        addDisposable(RxSchedulersKt.applyObservableSchedulers(api.getLiveProductList(contentsNo))
            .subscribe({ response ->
                prodList.value = response.prodList
                prodCount.value = response.prodList.size
                // Selects the first product the server marks as shown with Y. If none is marked,
                // nothing is selected.
                response.prodList.indexOfFirst { it.prodShowYn == "Y" }.takeIf { it >= 0 }?.let { showProduct(it) }
            }, ::onError))
    }

    private fun onLiveInfo(response: LiveSendInfoResponse) {
        liveSendInfo.value = response
        titleText.value = response.liveInfo.title
        subtitleText.value = response.liveInfo.subTitle ?: ""
        eventInfo.value = response.eventInfo
        eventTitle.value = response.eventInfo.evsignName
        cartCount.value = response.feedbackInfo.sumcartCnt
        progressMax.value = AppUtils.secondsBetween(response.liveInfo.livestDate, response.liveInfo.liveedDate)
        // Remaining time is measured from the server's currentDate, so the device clock does not
        // shift it.
        remainTime.value = AppUtils.secondsBetween(response.currentDate, response.liveInfo.liveedDate)
        // A non-empty end date means the live has already ended, so both start buttons are
        // disabled.
        val ended = !response.liveInfo.liveEndDate.isNullOrEmpty()
        broadStartBtnDisabled.value = ended
        broadStartTestBtnDisabled.value = ended
    }

    /** Starts the broadcast, or stops the one that is streaming (after the fragment's confirm). */
    fun onStartStopClicked() {
        val no = contentsNo ?: return
        // The same button stops a broadcast, but only while the camera reports it is streaming.
        if (rtmpCamera?.isStreaming == true) {
            stopBroadcast(no)
            return
        }
        // The device info is tagged with this live before it is sent. Its request runs alongside
        // the start request, and its result is only logged.
        deviceInfo.contentNo = no
        addDisposable(RxSchedulersKt.applyObservableSchedulers(api.setLiveDeviceInfo(deviceInfo))
            .subscribe({ AppUtils.logDebug("setLiveDeviceInfo ${it.resultCode}") }, ::onError))
        addDisposable(RxSchedulersKt.applyObservableSchedulers(api.setLiveSendStart(no))
            .subscribe({ onLiveStarted(no, it) }, ::onError))
    }

    private fun onLiveStarted(no: String, response: LiveSendStartResponse) {
        rtmpCamera?.run {
            // Video is prepared at 1280x720 with a bitrate of 3000 * 1024 = 3,072,000 before
            // streaming begins. startStream gets the RTMP address and the stream key joined by a
            // slash.
            prepareVideo(1280, 720, 3000 * 1024)
            startStream("${response.channelInfo.rtmpAddress}/${response.channelInfo.streamKey}")
        }
        liveStartedFlag.value = true
        stepIdleFlag.value = false
        joinChat(no, response.chatInfo)

        // Both counts are fixed once from server times at the start. Each tick then adds or
        // subtracts the tick number instead of reading a clock again. For example, elapsedAtStart
        // 120 and remainingAtStart 3480 give elapsed 125 and remaining 3475 at tick 5.
        val elapsedAtStart = AppUtils.secondsSince(response.liveStartDate, response.currentDate)
        val remainingAtStart = AppUtils.secondsBetween(response.currentDate, liveSendInfo.value?.liveInfo?.liveedDate)
        // The interval fires at once with tick 0, then every second, until it is disposed.
        addClearableDisposable(RxSchedulersKt.applyObservableSchedulers(Observable.interval(0, 1, TimeUnit.SECONDS))
            .subscribe { tick -> onTick(no, elapsedAtStart + tick.toInt(), remainingAtStart - tick.toInt()) })
    }

    private fun onTick(no: String, elapsed: Int, remaining: Int) {
        progress.value = elapsed
        remainTime.value = remaining
        bottomText.value = AppUtils.run { elapsed.formatTimeDiff(0) }
        remainingSeconds.value = remaining.toLong()
        // Every five minutes of remaining time, the minutes are published negated: remaining 600
        // gives -10. Past the scheduled end, remaining goes negative, so -300 gives 5. Zero is
        // skipped.
        if (remaining != 0 && remaining % 300 == 0) {
            minutesPastEnd.value = -remaining / 60
        }
        // Runs whenever elapsed is a multiple of ten. Because elapsed counts from the live's
        // start, the first report may come before ten ticks have passed.
        if (elapsed % 10 == 0) {
            val info = StreamingInfo().apply {
                contentNo = no
                // sendDate uses the device clock and default locale, unlike the tick counts.
                sendDate = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
                // Reports 0 until the camera has reported a bitrate.
                videoRate = (videoBitrate.value ?: 0L).toString()
                networkRate = deviceInfo.dataChannel
            }
            addDisposable(RxSchedulersKt.applyObservableSchedulers(api.setLiveStreamingState(info))
                .subscribe({ AppUtils.logDebug("setLiveStreamingState ${it.resultCode}") }, ::onError))
            chatManager?.sendHeartbeat()
        }
    }

    private fun stopBroadcast(no: String) {
        // Chat is told of the end before the camera stops. clearDisposables runs before the end
        // request is added, so that request is not cleared with the rest.
        chatManager?.stopBroadcast()
        rtmpCamera?.stopStream()
        clearDisposables()
        liveStartedFlag.value = false
        // finishFlag and the end response are set only when the server answers. On error the
        // screen stays unfinished and only a log is written.
        addDisposable(RxSchedulersKt.applyObservableSchedulers(api.setLiveSendEnd(no))
            .subscribe({
                finishFlag.value = true
                liveSendEndResponse.value = it
            }, ::onError))
    }

    private fun joinChat(no: String, info: ChatInfo) {
        chatInfo = info
        // Fetches a chat token, joins the channel with it, and passes the token on. The manager is
        // built only if both calls succeed.
        addDisposable(RxSchedulersKt.applyObservableSchedulers(
            chatApi.getChatToken(ChatApiParam(info.userKey, null, no)).flatMap { auth ->
                chatApi.joinChatChannel(ChatApiParam(info.userKey, auth.item.chatToken, no)).map { auth.item.chatToken }
            }).subscribe({ token ->
                chatToken = token
                // This view model is the manager's listener, so the CHAT callbacks below report
                // its connection and messages.
                chatManager = StompChatManager(info, token, no, this).also { it.connect() }
            }, ::onError))
    }

    fun sendChatMessage(message: String) {
        chatManager?.sendTalk(message)
    }

    fun disconnectChat() {
        // The field is cleared first, so a repeated call returns at once and later chat sends go
        // nowhere.
        val manager = chatManager ?: return
        chatManager = null
        addDisposable(RxSchedulersKt.applyObservableSchedulers(chatApi.leaveChannel(ChatApiParam(chatInfo?.userKey, chatToken, contentsNo)))
            .subscribe({ AppUtils.logDebug("leaveChannel ${it.resCode}") }, ::onError))
        // The socket is closed right away, without waiting for the leave request's answer.
        manager.disconnect()
    }

    fun onProdClick(prod: ProdInfo?) {
        val no = contentsNo ?: return
        prod ?: return
        addDisposable(RxSchedulersKt.applyObservableSchedulers(api.setProdLiveOn(no, prod.prodID))
            .subscribe({
                // Chat is told of the product only after the server accepts it, and the sender's
                // own screen then shows it directly.
                chatManager?.sendLive10(prod.prodID)
                // showProduct uses prod.position as an index into prodList, so a position outside
                // the list throws.
                showProduct(prod.position)
            }, ::onError))
    }

    private fun showProduct(position: Int) {
        prodPosition.value = position
        // An index past the end of the list throws.
        prodInfo.value = prodList.value!![position]
        startButtonEnabled.value = true
    }

    fun onProdListClick() {
        broadcastVisible.value = !broadcastVisible.value!!
    }

    fun onEventClick(event: EventInfo?) {
        val no = contentsNo ?: return
        event ?: return
        // The server and chat both get the flipped Y/N value. eventInfo is replaced with a copy
        // rather than changed in place.
        val showYn = AppUtils.run { event.eventShowYn.invertYn() }
        addDisposable(RxSchedulersKt.applyObservableSchedulers(api.updateEventCd(no, showYn))
            .subscribe({
                chatManager?.sendLive20(showYn)
                eventInfo.value = event.copy(eventShowYn = showYn)
            }, ::onError))
    }

    fun onShareClick() {
        val url = liveSendInfo.value?.liveInfo?.contentsURL ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // The chooser is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        appContext?.startActivity(Intent.createChooser(send, "컨텐츠 공유").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun onError(error: Throwable) {
        AppUtils.logError("LiveBroadcastViewModel error : ${error.message}")
    }

    private fun updateFeedback(item: ChatPayloadItem?) {
        item ?: return
        // Feedback arriving before the live info has loaded is dropped.
        val response = liveSendInfo.value ?: return
        response.feedbackInfo.apply {
            // Only counts present in the message overwrite the old values; absent ones keep
            // theirs.
            item.sumUserCnt?.let { sumviewCnt = it }
            item.realUserCnt?.let { realViewCnt = it }
            item.liveiconCnt?.let { liveiconCnt = it }
            item.sumCartCnt?.let { sumcartCnt = it }
            cartCount.value = sumcartCnt
        }
        // The same object is set again so that observers of liveSendInfo hear about the changed
        // counts.
        liveSendInfo.value = response
    }

    /**************************     CHAT     **************************/

    override fun onConnecting() {
        // Both flags stay false while chat connects, and onConnected turns them on.
        chatEnabledFlag.value = false
        cameraReverseFlag.value = false
    }

    override fun onConnected() {
        chatEnabledFlag.value = true
        cameraReverseFlag.value = true
        // The broadcast start is announced on chat only once the connection is up.
        chatManager?.startBroadcast()
    }

    override fun onChannel(chatPayloadBody: ChatPayloadBody) = updateFeedback(chatPayloadBody.msgItem)

    override fun onContents(chatPayloadBody: ChatPayloadBody) = updateFeedback(chatPayloadBody.msgItem)

    override fun onBroadcastStart() {
        liveStartedFlag.value = true
    }

    override fun onLive10(chatPayloadBody: ChatPayloadBody) {
        val prodId = chatPayloadBody.msgItem?.prodId ?: return
        // The product is matched by id, so an id missing from the list is ignored.
        prodList.value!!.indexOfFirst { it.prodID == prodId }.takeIf { it >= 0 }?.let { showProduct(it) }
    }

    override fun onLive20(chatPayloadBody: ChatPayloadBody) {
        val showYn = chatPayloadBody.msgItem?.eventShowYn ?: return
        // Ignored until the event info has loaded.
        eventInfo.value = eventInfo.value?.copy(eventShowYn = showYn)
    }

    override fun onLive30(chatPayloadBody: ChatPayloadBody) {
        updateFeedback(chatPayloadBody.msgItem)
        // liveIconCount is set for each message that carries a count, even an unchanged one.
        // Setting a LiveData always notifies, so each message can replay the animation.
        chatPayloadBody.msgItem?.liveiconCnt?.let { liveIconCount.value = it }
    }

    override fun onLive40(chatPayloadBody: ChatPayloadBody) = updateFeedback(chatPayloadBody.msgItem)

    override fun onTalk(chatPayloadBody: ChatPayloadBody) {
        // Newest messages go first. A new list is built rather than the old one being changed in
        // place.
        chatList.value = ArrayList(listOf(chatPayloadBody) + chatList.value!!)
    }

    override fun onTokenUpdate(chatPayloadBody: ChatPayloadBody) {
        // as the chat manager does: only a refresh of this screen's own token is taken (it leaves the channel with it)
        if (chatPayloadBody.oldChatToken == chatToken) {
            chatToken = chatPayloadBody.newChatToken
        }
    }

    override fun onBroadcastEnd(chatPayloadBody: ChatPayloadBody) {
        // The end this screen sent comes back too; only an end from elsewhere stops the stream.
        if (rtmpCamera?.isStreaming == true) {
            contentsNo?.let { stopBroadcast(it) }
        }
    }

    /**************************     CAMERA     **************************/

    override fun onConnectionSuccess() {
        networkFlag.value = true
    }

    override fun onConnectionFailed(reason: String) {
        AppUtils.logError("rtmp connection failed : $reason")
        networkFlag.value = false
        // The stream is stopped, so a later press of the start button starts again rather than
        // stopping.
        rtmpCamera?.stopStream()
    }

    override fun onNewBitrate(bitrate: Long) {
        videoBitrate.value = bitrate
    }

    override fun onDisconnect() {
        networkFlag.value = false
    }
}
