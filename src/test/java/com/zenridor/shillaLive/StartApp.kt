/*
 * Not an assertion test. It starts the stub server, launches the main activity under Robolectric,
 * and prints what a user would see: whether the splash shows before and after 1.6 s of looper
 * time, which fragment holds the root view, and which URL the web view loaded. It then stops the
 * server.
 */
package com.zenridor.shillaLive

import android.os.Looper
import android.view.View
import com.zenridor.shillaLive.view.FragmentParentActivity
import com.zenridor.shillaLive.view.webhybrid.webview.SLWebview
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start command (README): the stand-in server, and the app under Robolectric pointed at it. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The server is started, and the URL properties set, before the activity is built.
        val server = TestSupport.startServer()
        println("live service stand-in: ${server.url()}")
        val activity = Robolectric.buildActivity(FragmentParentActivity::class.java).setup().get()
        println("splash shown: ${activity.findViewById<View>(R.id.layout_splash).visibility == View.VISIBLE}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        println("splash shown after 1.5 s: ${activity.findViewById<View>(R.id.layout_splash).visibility == View.VISIBLE}")
        println("page: ${activity.supportFragmentManager.findFragmentById(R.id.root_view)?.javaClass?.simpleName}")
        println("web view loads: ${shadowOf(activity.findViewById<SLWebview>(R.id.webview)).lastLoadedUrl}")
        TestSupport.stopServer(server)
    }
}
