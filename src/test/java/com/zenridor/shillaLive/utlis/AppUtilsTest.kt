/*
 * Unit tests for two time helpers. formatTimeDiff gives mm:ss below an hour (3599 → 59:59),
 * hh:mm:ss at 3600, and a leading minus when the first value is smaller. The seconds helpers count
 * between yyyyMMddHHmmss stamps and never go below zero.
 */
package com.zenridor.shillaLive.utlis

import com.zenridor.shillaLive.utlis.AppUtils.formatTimeDiff
import org.junit.Assert.assertEquals
import org.junit.Test

class AppUtilsTest {
    @Test
    fun timeDiffIsSignedAndDropsHoursUnderAnHour() {
        assertEquals("59:59", 3599.formatTimeDiff(0))
        assertEquals("01:00:00", 3600.formatTimeDiff(0))
        assertEquals("-05:00", 300.formatTimeDiff(600))
        assertEquals("00:00", 3_000_000.formatTimeDiff(0))
    }

    @Test
    fun secondsCountFromStartToEndAndNeverBackwards() {
        assertEquals(90, AppUtils.secondsSince("20261218100000", "20261218100130"))
        assertEquals(0, AppUtils.secondsSince("20261218100130", "20261218100000"))
        // With a null start, secondsBetween gives a fixed 3600.
        assertEquals(3600, AppUtils.secondsBetween(null, "20261218100000"))
    }
}
