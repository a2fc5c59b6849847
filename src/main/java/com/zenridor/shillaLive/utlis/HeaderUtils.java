/*
 * Fills a caller-supplied map with request headers describing the app and device: the content
 * type, an app-connection flag "Y", the device model, the installed version name and the OS name
 * "android".
 */
package com.zenridor.shillaLive.utlis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderUtils {

    public static final void addHeaders(Context context, HashMap<String, String> map){
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "map");

        try {
            // Looks up this app's own package with flags 0, only to read versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(info, "context.packageManager.getPackageInfo(context.packageName, 0)");
            String lastAppVersion = info.versionName;
            Intrinsics.checkNotNullExpressionValue(lastAppVersion, "info.versionName");

            // Each put replaces any value the caller already held under the same key.
            map.put("Content-Type", "text/html; charset=utf-8");
            map.put("isAppConnect", "Y");
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");

            map.put("deviceModelName", model);
            map.put("lastAppVersion", lastAppVersion);
            map.put("osName", "android");

        } catch (PackageManager.NameNotFoundException e) {
            // Every put follows the lookup, so a lookup failure leaves the map unchanged and the
            // exception is only printed.
            e.printStackTrace();
        }
    }
}
