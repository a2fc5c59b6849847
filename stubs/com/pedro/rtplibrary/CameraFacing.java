package com.pedro.rtplibrary;

/** Stand-in for the RTMP camera library: which camera previews. */
public enum CameraFacing {
    FRONT, BACK
}
