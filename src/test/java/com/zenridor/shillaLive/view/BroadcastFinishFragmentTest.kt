/*
 * Robolectric tests for the summary shown after a broadcast ends. open() shows page 3 of
 * FragmentParentActivity with a LiveSendEndResponse under the key LIVE_SEND_END, drains the main
 * looper and returns the newest fragment's binding. The checks cover the formatted text and the
 * image placeholder, and that both the close button and the back key leave a WebviewFragment as
 * the only fragment. setTotalBroadcastTime is also called directly on a bare TextView.
 */
package com.zenridor.shillaLive.view

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.zenridor.shillaLive.TestSupport
import com.zenridor.shillaLive.binding.LiveSendEndBinding
import com.zenridor.shillaLive.model.network.domain.FeedbackInfo
import com.zenridor.shillaLive.model.network.domain.LiveInfo
import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse
import com.zenridor.shillaLive.view.broadcastfinish.BroadcastFinishFragment
import com.zenridor.shillaLive.view.broadcastfinish.TextViewBindings
import com.zenridor.shillaLive.view.webview.WebviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadcastFinishFragmentTest {
    private lateinit var activity: FragmentParentActivity

    /**
     * Only the start and end stamps vary; the counts 1234 and 56789 exercise the thousands
     * separator.
     */
    private fun response(start: String, end: String) = LiveSendEndResponse("0000", "success",
        LiveInfo("", "P1", "라라호스트", "1001", "", "01", "겨울 특가 라이브", "오늘만", "https://tv.example/live/1001",
            "", "", start, end, "Y"),
        FeedbackInfo(sumviewCnt = 1234, liveiconCnt = 56789, sumcartCnt = 7))

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentParentActivity::class.java).setup().get()
        // Runs whatever the activity posts with a delay of up to 1.6 s before any page is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
    }

    @After
    fun tearDown() {
        // Clears the global Koin context between tests.
        stopKoin()
    }

    private fun open(response: LiveSendEndResponse): LiveSendEndBinding {
        activity.showPage(3, bundleOf("LIVE_SEND_END" to response), null)
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.supportFragmentManager.fragments.last() as BroadcastFinishFragment).binding as LiveSendEndBinding
    }

    @Test
    fun summaryShowsTheLiveAndClosesToTheWebPage() {
        val binding = open(response("20261218100000", "20261218113005"))
        assertEquals("라라호스트님,", binding.nickNameView.text.toString())
        assertEquals("겨울 특가 라이브", binding.titleView.text.toString())
        assertEquals("오늘만", binding.subTitleView.text.toString())
        assertEquals("1,234", binding.viewCountView.text.toString())
        assertEquals("56,789", binding.liveIconCountView.text.toString())
        assertEquals("7", binding.cartCountView.text.toString())
        // 10:00:00 to 11:30:05 is 5405 s, an hour or more, so the hours field is shown.
        assertEquals("01:30:05", binding.feedbackView.text.toString())
        TestSupport.waitUntil { binding.profileImage.drawable != null } // the placeholder, as there is no profile

        binding.closeButtonLayout.performClick()
        assertTrue(activity.supportFragmentManager.fragments.single() is WebviewFragment)

        // Equal stamps; here only the back path is checked.
        open(response("20261218100000", "20261218100000"))
        activity.onBackPressed()
        assertTrue(activity.supportFragmentManager.fragments.single() is WebviewFragment)
    }

    @Test
    fun totalTimeUnderAnHourAndWithoutDates() {
        val view = TextView(RuntimeEnvironment.getApplication())
        TextViewBindings.setTotalBroadcastTime(view, response("20261218100000", "20261218101234"))
        // 10:00:00 to 10:12:34 is 754 s, under an hour, so there is no hours field.
        assertEquals("12:34", view.text.toString())
        TextViewBindings.setTotalBroadcastTime(view, response("", ""))
        // Empty stamps still yield a duration of one hour.
        assertEquals("01:00:00", view.text.toString())
    }
}
