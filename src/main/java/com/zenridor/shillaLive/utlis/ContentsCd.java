/*
 * Enumerates ten codes, CD01 through CD10, each holding its two-digit zero-padded string; for
 * example, CD07.getCode() returns "07".
 */
package com.zenridor.shillaLive.utlis;

public enum ContentsCd {
    CD01("01"),
    CD02("02"),
    CD03("03"),
    CD04("04"),
    CD05("05"),
    CD06("06"),
    CD07("07"),
    CD08("08"),
    CD09("09"),
    CD10("10");

    private final String code;
    public final String getCode() {
        return this.code;
    }
    ContentsCd(String code) {
        this.code = code;
    }
}
