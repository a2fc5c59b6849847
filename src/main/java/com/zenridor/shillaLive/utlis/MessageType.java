/*
 * Lists thirteen message types whose string equals the constant's own name; for example,
 * LIVE_20.getType() returns "LIVE_20".
 */
package com.zenridor.shillaLive.utlis;

public enum MessageType {
    TALK_10("TALK_10"),
    CHNL_10("CHNL_10"),
    CHNL_90("CHNL_90"),
    CNT_10("CNT_10"),
    LIVE_10("LIVE_10"),
    LIVE_20("LIVE_20"),
    LIVE_30("LIVE_30"),
    LIVE_40("LIVE_40"),
    TKN_10("TKN_10"),
    BROAD_10("BROAD_10"),
    BROAD_90("BROAD_90"),
    HRTBT_10("HRTBT_10"),
    JUST_BROAD("JUST_BROAD")
    ;

    private final String type;
    public final String getType() {
        return this.type;
    }
    MessageType(String type) {
        this.type = type;
    }
}
