package com.zenridor.shillaLive.utlis;

/** The server URLs; the system properties shillaLive.lalaUrl and shillaLive.liveChatUrl point a run elsewhere. */
public final class ServerUrls {

    public static final String getLiveChatUrl() { return System.getProperty("shillaLive.liveChatUrl", liveChatUrl); }

    public static final String getLalaUrl() { return System.getProperty("shillaLive.lalaUrl", lalaUrl); }

    private static final String lalaUrl = "https://tv.example";
    private static final String liveChatUrl = "https://chat.example";
}
