package com.zenridor.shillaLive.utlis;

public final class ServerUrls {

    public static final String getLiveChatUrl() { return liveChatUrl; }

    public static final String getLalaUrl() { return lalaUrl; }

    private static final String lalaUrl = "https://tv.example";
    private static final String liveChatUrl = "https://chat.example";
}
