/*
 * Holds the nullable counters, Yn-suffixed flag strings, notice text, target user key and rate
 * strings carried in a chat payload. Every property is mutable and defaults to null, so any subset
 * may be set.
 */
package com.zenridor.shillaLive.model.network.domain.chat.chatpayload

data class ChatPayloadItem(
    var realUserCnt: Int? = null,
    var sumUserCnt: Int? = null,
    var loginUserCnt: Int? = null,
    var liveiconCnt: Int? = null,
    var sumCartCnt: Int? = null,
    var reportCnt: Int? = null,
    var liveicon: Int? = null,
    var sumCart: Int? = null,
    var report: Int? = null,
    var prodId: String? = null,
    var eventShowYn: String? = null,
    var userCntYn: String? = null,
    var liveIconCntYn: String? = null,
    var cartCntYn: String? = null,
    var liveNotice: String? = null,
    var targetUserKey: String? = null,
    var videoRate: String? = null,
    var networkRate: String? = null,
    var cpuUseRate: String? = null,
    var memUseRate: String? = null
) {
    /**
     * Resets all twenty properties to null in place. Because this is a data class, equals and
     * hashCode change afterwards, so remove an instance from any hash-based collection before
     * clearing it.
     */
    fun clear() {
        realUserCnt = null
        sumUserCnt = null
        loginUserCnt = null
        liveiconCnt = null
        sumCartCnt = null
        reportCnt = null
        liveicon = null
        sumCart = null
        report = null
        prodId = null
        eventShowYn = null
        userCntYn = null
        liveIconCntYn = null
        cartCntYn = null
        liveNotice = null
        targetUserKey = null
        videoRate = null
        networkRate = null
        cpuUseRate = null
        memUseRate = null
    }
}
