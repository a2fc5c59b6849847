package com.pedro.rtplibrary;

/** Stand-in for the RTMP camera library: what the camera tells of its stream connection. */
public interface ConnectChecker {
    void onConnectionSuccess();

    void onConnectionFailed(String reason);

    void onNewBitrate(long bitrate);

    void onDisconnect();
}
