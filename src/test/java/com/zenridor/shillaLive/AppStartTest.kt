/*
 * Checks the cold start under Robolectric. The application is ShillaApplication and the splash
 * layout is visible at first. After 1.6 s of main-looper time the splash is gone, the root view
 * holds a WebviewFragment, and the web view has loaded the home page under the configured base
 * URL. Koin is stopped after the test so the next application can start it again.
 */
package com.zenridor.shillaLive

import android.os.Looper
import android.view.View
import com.zenridor.shillaLive.utlis.ServerUrls
import com.zenridor.shillaLive.view.FragmentParentActivity
import com.zenridor.shillaLive.view.webview.WebviewFragment
import com.zenridor.shillaLive.view.webhybrid.webview.SLWebview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launchShowsSplashThenWebHome() {
        assertTrue(RuntimeEnvironment.getApplication() is ShillaApplication)
        val activity = Robolectric.buildActivity(FragmentParentActivity::class.java).setup().get()
        val splash = activity.findViewById<View>(R.id.layout_splash)
        assertEquals(View.VISIBLE, splash.visibility)

        // Moves the main looper's clock forward 1.6 s, running the splash's pending work without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        assertEquals(View.GONE, splash.visibility)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.root_view)
        assertTrue(fragment is WebviewFragment)
        val webView = activity.findViewById<SLWebview>(R.id.webview)
        // The expected URL is built from ServerUrls at assertion time, so it follows the same base
        // URL the app used.
        assertEquals("${ServerUrls.getLalaUrl()}/bapp/mgmt/home", shadowOf(webView).lastLoadedUrl)
    }
}
