/*
 * Runs the broadcaster's side of a live stream. It previews the front camera, starts or stops a
 * live or test stream after a confirmation dialog, and sends chat messages through the view model.
 * onCreateView reads the contentsNo argument, builds the RtmpCamera around the surface view, then
 * wires click listeners and LiveData observers; the view model gets that same camera instance.
 * Surface callbacks start the preview and stop capture. Bitrate samples drive a network-quality
 * icon and an occasional warning toast, and keyboard height changes lift the price and product
 * layouts.
 */
package com.zenridor.shillaLive.view.binding

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.pedro.rtplibrary.CameraFacing
import com.pedro.rtplibrary.RtmpCamera
import com.airbnb.lottie.LottieAnimationView
import com.zenridor.shillaLive.R
import com.zenridor.shillaLive.binding.LiveRoomBinding
import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse
import com.zenridor.shillaLive.utlis.AppUtils
import com.zenridor.shillaLive.utlis.DialogHelper
import com.zenridor.shillaLive.utlis.keyboard.KeyboardHeightListener
import com.zenridor.shillaLive.utlis.keyboard.KeyboardPopupWindow
import com.zenridor.shillaLive.utlis.keyboard.SoftKeyboardResizer
import com.zenridor.shillaLive.view.BaseFragment
import com.zenridor.shillaLive.view.FragmentParentActivity
import com.zenridor.shillaLive.view.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreamingFragment :
    BaseFragment<LiveRoomBinding>(),
    SurfaceHolder.Callback,
    FragmentParentActivity.BackPressListener,
    KeyboardHeightListener {
    private val viewModel: LiveBroadcastViewModel by viewModel()
    private var camera: RtmpCamera? = null
    private var contentsNo: String? = null //  컨텐츠 번호
    private var activity: FragmentParentActivity? = null

    private var keyboardListener: KeyboardPopupWindow? = null //키보드 리스너
    private var keyboardResizer: SoftKeyboardResizer? = null //키보드 리스너

    /**
     * Drawable id last applied to the network icon; zero means none yet, so the first bitrate
     * sample always sets an image.
     */
    private var lastSignalIcon = 0
    /**
     * Counts bitrate samples since the last start/stop confirmation, which resets it.
     */
    private var sampleCount = 0
    /**
     * Counts consecutive low-bitrate samples; any good or warn sample resets it to zero.
     */
    private var badSampleCount = 0

    /**
     * Original bottom margin of productLayout, captured on the first keyboard change while still
     * zero, so keyboard height is added on top of it.
     */
    private var baseBottomMargin = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The cast requires the host to be a FragmentParentActivity; any other host throws here.
        activity = getActivity() as FragmentParentActivity
        contentsNo = arguments?.getString("contentsNo")

        // 방송번호가 없으면 종료
        if (contentsNo == null) {
            AppUtils.logDebug("@@@@@@@@@@@@@@ contentsNo == null @@@@@@@@@@@@@@@@@")
            // Without a contents number the fragment asks to be closed but still returns the root,
            // because onCreateView must return a view; no camera, listeners or observers are set
            // up.
            activity?.closeFragment(this)
            return binding.root
        }

        activity?.let {
            it.setBackPressListener(this)
            keyboardResizer = SoftKeyboardResizer(it)
            keyboardListener = KeyboardPopupWindow(it)
            // Both keyboard helpers are created here, but the height listener is attached only in
            // onResume.
            keyboardListener?.showIfAttached()
        }

        // 핸드폰 정보 불러오기
        val context = requireContext()
        viewModel.loadDeviceInfo(context)

        // The callback is registered before the camera exists, so surfaceChanged later uses
        // whatever is in the camera field; if the constructor throws, camera stays null and every
        // camera call below becomes a no-op through the safe calls.
        binding.surfaceView.holder.addCallback(this)
        try {
            camera = RtmpCamera(binding.surfaceView, viewModel)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logError("error rtmpCamera : "+e.message)
        }

        setupListeners()
        // Must run after the camera is built, since it hands that instance to the view model.
        observeViewModel()

        return binding.root
    }

    private fun setupListeners() {

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        binding.nameText.setSelected(true)
        binding.layoutBtnChatInput.setOnClickListener(this::onSendClick)
        binding.editTxtChat.setOnEditorActionListener(this::onEditorAction)

        binding.btnCameraReverse.setOnClickListener(this::onSwitchCameraClick)
        binding.btnStepIdleBack.setOnClickListener(this::onBackButtonClick)
        binding.btnBroadStart.setOnClickListener(this::onLiveToggleClick)
        binding.btnBroadStartTest.setOnClickListener(this::onTestToggleClick)

        binding.btnErrorFinish.setOnClickListener(this::onCloseButtonClick)
    }

    private fun observeViewModel() {
        // RtmpCamera 넘기기
        viewModel.rtmpCamera = camera

        viewModel.liveSendEndResponse.observe(this, this::onLiveSendEnd)
        viewModel.minutesPastEnd.observe(this, this::onRemainingTimeChanged)
        viewModel.liveIconCount.observe(this, this::onLottieIconCountChanged)
        viewModel.videoBitrate.observe(this, this::onVideoRateChanged)
        viewModel.setContentsNo(contentsNo)
        viewModel.remainingSeconds.observe(this, this::onRemainingSecondsChanged)
    }

    override fun onDestroy() {
        AppUtils.logDebug("wnrl onDestroy")

        // Keyboard popup and back listener are released first, then the stream stops before the
        // chat connection closes.
        keyboardListener?.dismissAndClear()
        activity?.setBackPressListener(null)
        stopCapture() // 스트리밍 중지
        viewModel.disconnectChat()

        hideLoading()
        super.onDestroy()
    }

    private fun sendComment() {
        val message = binding.editTxtChat.text.toString()
        binding.editTxtChat.text.clear()
        // The field is cleared even when empty; only non-empty text is sent, and whitespace-only
        // text still counts as non-empty.
        if (message.isEmpty()) return

        viewModel.sendChatMessage(message)
    }

    private fun stopCapture() {
        camera?.let {
            // Each stop runs only while that mode is active, so calling this twice
            // (surfaceDestroyed, then onDestroy) does nothing the second time.
            if (it.isRecording()) it.stopRecord()
            if (it.isStreaming()) it.stopStream()
        }
    }

    private fun onSwitchCameraClick(v: View?) {
        camera?.run {
            try {
                switchCamera()
            } catch (e: Exception) {
                e.printStackTrace()
                    AppUtils.logDebug("CameraOpenException e : " + e.message)
            }
        }
    }

    private fun onBackButtonClick(v: View?) {
        activity?.closeFragment(this)
    }

    private fun onLiveToggleClick(v: View?) {
        if (viewModel.broadStartBtnDisabled.value!!) return
        confirmToggleStream(live = true)
    }

    private fun onTestToggleClick(v: View?) {
        if (viewModel.broadStartTestBtnDisabled.value!!) return
        confirmToggleStream(live = false)
    }

    private fun onCloseButtonClick(v: View?) {
        activity?.closeFragment(this)
    }

    private fun onSendClick(v: View?) {
        sendComment()
    }

    private fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Every editor action returns true and is consumed, but only DONE sends the message.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendComment()
        }
        return true
    }

    private fun onStopLiveConfirmed(
        dialog: DialogInterface?,
        which: Int
    ) { // 방송 종료
        viewModel.onStartStopClicked()
    }

    private fun onExitConfirmed(
        ac: FragmentParentActivity,
        dialog: DialogInterface?,
        which: Int
    ) {
        ac.closeFragment(this)
    }

    private fun confirmToggleStream(live: Boolean) {
        // One handler both starts and stops. The prompt comes from the streaming state at dialog
        // time, e.g. streaming with live = true gives the end-broadcast prompt, not streaming with
        // live = false gives the test-start prompt; the button label depends on streaming state
        // alone.
        val cam = camera ?: return
        val message = when {
            cam.isStreaming() -> if (live) "방송을 종료하시겠습니까?" else "테스트 방송을 종료하시겠습니까?"
            live -> "방송을 시작하시겠습니까?"
            else -> "테스트 방송을 시작하시겠습니까?"
        }
        val positiveText = if (cam.isStreaming()) "방송 종료" else "방송 시작"

        activity?.let { ac ->
            DialogHelper.showCustomDialog(ac, message, positiveText) { _, _ ->
                if (!cam.isStreaming()) {
                    // The streaming state is checked again when confirmed; the data channel is
                    // refreshed only before a start.
                    viewModel.updateDataChannel(requireContext())
                }

                // Resetting the counters restarts the network-warning cadence for the new session.
                lastSignalIcon = 0
                sampleCount = 0
                badSampleCount = 0

                viewModel.onStartStopClicked()
                // The button for the other mode is hidden, so only the mode in use stays visible.
                if (live) {
                    binding.btnBroadStartTest.visibility = View.GONE
                } else {
                    binding.btnBroadStart.visibility = View.GONE
                }
            }
        }
    }

    private fun onLiveSendEnd(response: LiveSendEndResponse?) {
        AppUtils.logDebug("streamingViewModel.liveSendEndResponse.observe : "+response)
        val bundle = bundleOf("LIVE_SEND_END" to response)
        // Page index 3 of the host activity is opened with the end response stored under
        // LIVE_SEND_END.
        activity?.showPage(3, bundle, this)
    }

    private fun onRemainingTimeChanged(minutes: Int) {
        AppUtils.logDebug("streamingViewModel.brdRemainingTime.observe : "+minutes)
        // Example: minutes = -90 gives abs 90, which becomes 1 with the hour unit because integer
        // division drops the 30 minutes; minutes = 45 stays 45 with the minute unit. A positive
        // value picks the over-time string.
        val absInt = Math.abs(minutes)

        val timeSelect: String = if (absInt in 0..59) "${absInt}분" else "${absInt / 60}시간"
        val strRes = if (minutes > 0) R.string.scheduled_end_tiem_over else R.string.scheduled_end_tiem
        // The toast's vertical offset is -100 dp converted to pixels.
        activity?.showToast(getString(strRes, timeSelect), toastY = AppUtils.run { (-100f).dpToPx() }.toInt())
    }

    private fun onLottieIconCountChanged(count: Int) {
        AppUtils.logDebug("streamingViewModel.lottieLiveiconCnt.observe : "+count)
        if (count < 1 ) return

        // Example: count 23 gives 23 % 18 = 5, padded to "05", so the view tagged lottie_05 plays
        // lottiestar/05_lottie.json; count 18 gives "00".
        var imgno = (count % 18).toString()
        if (imgno.length == 1) imgno = "0$imgno"

        // imgno 발생에 대한 애니메이션 실행
        AppUtils.logDebug("streamingViewModel.lottieLiveiconCnt.observe lottiestar/${imgno}_data.json")

        val lottieId = "lottie_$imgno"
        val lottieView = binding.liveInfoLayout.root.findViewWithTag<LottieAnimationView>(lottieId)
        lottieView.run {
            setAnimation("lottiestar/${imgno}_lottie.json")
            playAnimation()
        }
    }

    private fun onVideoRateChanged(videoRate: Long) {
        sampleCount++

        // 신호가 약하면 아이콘을 깜빡이게 한다
        var finalVisibility = View.VISIBLE
        // Thresholds: above 2,500,000 is good, above 1,500,000 is warn, otherwise bad. On bad
        // samples a visible icon becomes invisible and an invisible one returns to visible, so the
        // icon blinks once per sample.
        val imageResource = when {
            videoRate > 2500_000L -> {
                badSampleCount = 0
                R.drawable.circle_network_good
            }
            videoRate > 1500_000L -> {
                badSampleCount = 0
                R.drawable.circle_network_warn
            }
            else -> {
                if (binding.imgNetworkRate.visibility == View.VISIBLE) {
                    finalVisibility = View.INVISIBLE
                }
                badSampleCount++
                R.drawable.circle_network_bad
            }
        }

        binding.imgNetworkRate.visibility = finalVisibility
        // The image is reloaded only when the chosen drawable differs from the last one.
        if (lastSignalIcon != imageResource) {
            lastSignalIcon = imageResource
            binding.imgNetworkRate.setImageResource(imageResource)
        }

        // After more than 20 samples, a toast appears each time the consecutive-bad count reaches
        // a multiple of 10, e.g. at 10 and 20 bad samples in a row.
        if (sampleCount > 20) {
            if (badSampleCount > 0 && badSampleCount % 10 == 0) {
                activity?.showToast("네트워크 환경이 불안정합니다.")
            }
        }
    }

    private fun onRemainingSecondsChanged(seconds: Long) {
        // The remaining-start-time view is shown only at 600 seconds or fewer.
        if(seconds > 600) {
            binding.liveBroadcastRemainStartTime.visibility = View.INVISIBLE
        } else {
            binding.liveBroadcastRemainStartTime.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        AppUtils.logDebug("wnrl onPause222")
        activity?.let { AppUtils.hideKeyboard(it) }
        // While paused, window resizing takes over and margin updates stop; onResume reverses
        // both, so layouts move only while the fragment is resumed.
        keyboardResizer?.setResizeEnabled(true)
        keyboardListener?.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logDebug("wnrl onResume222")
        keyboardResizer?.setResizeEnabled(false)
        keyboardListener?.setListener(this)
    }

    /**
     *
     * 배경의 레이아웃을 키보드에 따라 조절한다.
     *
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        AppUtils.logDebug("onKeyboardHeightChanged height: $height   //   orientation: $orientation ")
        val params = binding.priceLayout.layoutParams as FrameLayout.LayoutParams
        // Example: a base of 24 px with an 800 px keyboard puts productLayout at 824 px, and
        // height 0 restores 24, while priceLayout sits exactly on the keyboard.
        params.bottomMargin = height

        binding.priceLayout.layoutParams = params

        val paramList = binding.productLayout.layoutParams as RelativeLayout.LayoutParams
        if (baseBottomMargin == 0) {
            baseBottomMargin = paramList.bottomMargin
        }

        paramList.bottomMargin = baseBottomMargin + height
        binding.productLayout.layoutParams = paramList

    }

    /**
     *
     * 방송중 뒤로가기 눌렀을때
     *
     */
    override fun onBackPressed() {
        // While streaming, back asks to stop but keeps the screen; when not streaming it closes at
        // once; with no camera it confirms and then closes the fragment.
        camera?.let { cam ->
            if (cam.isStreaming()) {
                activity?.let {
                    DialogHelper.showConfirmDialog(it, "방송을 종료하시겠습니까?") { dialog, id ->
                        onStopLiveConfirmed(dialog, id)
                    }
                }
            } else {
                activity?.closeFragment(this)
            }
        } ?: activity?.let { ac ->
            DialogHelper.showConfirmDialog(ac, "방송을 종료하시겠습니까?") { dialog, id ->
                onExitConfirmed(ac, dialog, id)
            }
        }
    }

    private fun hideLoading() {
        // Hiding the chat room layout is all this loading cleanup does.
        binding.chatRoomLayout.visibility = View.GONE
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        AppUtils.logDebug("surfaceChanged : width: "+width+"  /  height: "+height)
        // Each surface change restarts the front camera preview at a fixed 1280x720, whatever the
        // reported width and height.
        camera?.startPreview(CameraFacing.FRONT, 1280, 720)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The stream and recording stop before the preview, since the surface they draw from is
        // going away.
        stopCapture()
        camera?.stopPreview()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_streaming
    }
}
