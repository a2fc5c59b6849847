package com.gun0912.tedpermission;

import java.util.List;

/** Stand-in for the permission helper (not served by a registry): the outcome of a check. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
