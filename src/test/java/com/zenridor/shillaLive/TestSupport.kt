/*
 * Helpers for tests that talk to the stub server. startServer starts it and points both base URLs
 * at it through system properties. stopServer clears those properties, then stops the server.
 * waitUntil polls a condition and drains the main looper on each round, for work that finishes on
 * other threads.
 */
package com.zenridor.shillaLive

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.LiveServiceStub

/** Starts the stand-in server with the app pointed at it, and waits for the app's async work. */
object TestSupport {
    fun startServer(): LiveServiceStub = LiveServiceStub().apply {
        start(0)
        System.setProperty("shillaLive.lalaUrl", url())
        System.setProperty("shillaLive.liveChatUrl", url())
    }

    fun stopServer(server: LiveServiceStub) {
        System.clearProperty("shillaLive.lalaUrl")
        System.clearProperty("shillaLive.liveChatUrl")
        server.stop()
    }

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round runs main-looper work first, so results posted back to the main thread
            // are visible to the condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The deadline is checked only after the condition, so a condition that becomes true
            // at the deadline still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }
}
