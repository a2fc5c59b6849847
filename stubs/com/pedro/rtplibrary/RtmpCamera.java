package com.pedro.rtplibrary;

import com.pedro.rtplibrary.view.OpenGlView;

/**
 * Stand-in for the RTMP camera library (a device): it keeps the preview and stream state, streams
 * nothing, and tells its {@link ConnectChecker} of the connection to an rtmp:// address and of the
 * bitrate the video was prepared with.
 */
public class RtmpCamera {
    private final OpenGlView view;
    private final ConnectChecker connectChecker;
    private CameraFacing facing = CameraFacing.BACK;
    private boolean previewing;
    private boolean streaming;
    private int bitrate = 1200 * 1024;

    public RtmpCamera(OpenGlView view, ConnectChecker connectChecker) {
        this.view = view;
        this.connectChecker = connectChecker;
    }

    public void startPreview(CameraFacing facing, int width, int height) {
        this.facing = facing;
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public boolean isOnPreview() {
        return previewing;
    }

    public void switchCamera() {
        facing = facing == CameraFacing.FRONT ? CameraFacing.BACK : CameraFacing.FRONT;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public boolean prepareVideo(int width, int height, int bitrate) {
        this.bitrate = bitrate;
        return true;
    }

    public void startStream(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            connectChecker.onConnectionFailed("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
            return;
        }
        streaming = true;
        connectChecker.onConnectionSuccess();
        connectChecker.onNewBitrate(bitrate);
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void stopStream() {
        if (streaming) {
            streaming = false;
            connectChecker.onDisconnect();
        }
    }

    public boolean isRecording() {
        return false;
    }

    public void stopRecord() {
    }
}
