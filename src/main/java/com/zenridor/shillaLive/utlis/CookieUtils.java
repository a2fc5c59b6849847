/*
 * Reads the WebView cookie string for a domain from Android's shared CookieManager and stores it
 * under the preference key "cookieAll" through PrefUtils, so saveCookies is a getCookies read
 * followed by a putPref write.
 */
package com.zenridor.shillaLive.utlis;

import android.content.Context;
import android.webkit.CookieManager;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class CookieUtils {

    public static final void saveCookies(Context context
            , String domain) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(domain, "domain");

        PrefUtils.putPref(context, "cookieAll", getCookies(context, domain));
    }

    public static final String getCookies(Context context
            , String domain) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(domain, "domain");

        String result = "";
        try {
            if (false) {
                // never taken; lets the JSONException handler below compile
                throw (JSONException) null;
            }
            CookieManager cookieManager = CookieManager.getInstance();
            // CookieManager returns null when no cookie is stored for the given URL.
            result = cookieManager.getCookie(domain);
        } catch (JSONException e) {
            AppUtils.logError(Intrinsics.stringPlus("getCookiesToJson error ", e.getMessage()));
            return "";
        }

        // Null becomes "" so callers always get a string, and putPref, which rejects a null value,
        // accepts it.
        return result == null ? "" : result;
    }
}
