/*
 * Reads and writes the app's private SharedPreferences file "lalaTvPref". Each method opens that
 * file by name, so all keys share one space. putPref picks the editor call from the runtime type
 * of the value. Writes go through apply(), which updates memory at once and saves to disk in the
 * background.
 */
package com.zenridor.shillaLive.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PrefUtils {

    public static final void putPref(Context context, String key, Object value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        SharedPreferences lbPref = context.getSharedPreferences("lalaTvPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = lbPref.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "lbPref.edit()");

        // A value of any type other than String, Integer, Long, Boolean or Float matches no
        // branch, so apply() commits an empty edit and nothing is stored.
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        }

        edit.apply();
    }

    public static final String getString(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");

        SharedPreferences lbPref = context.getSharedPreferences("lalaTvPref", Context.MODE_PRIVATE);
        // Returns "" when the key is absent; a key holding a non-String value makes getString
        // throw ClassCastException.
        return lbPref.getString(key, "");
    }

    public static final void putStringSet(Context context, String key, Set<String> value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        SharedPreferences lbPref = context.getSharedPreferences("lalaTvPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = lbPref.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "lbPref.edit()");

        // Replaces any earlier value stored under this key, whatever its type.
        edit.putStringSet(key, value);

        edit.apply();
    }

    public static final Set<String> getStringSet(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");

        SharedPreferences lbPref = context.getSharedPreferences("lalaTvPref", Context.MODE_PRIVATE);
        // Returns null, not an empty set, when the key is absent, so callers must check for null.
        return lbPref.getStringSet(key, null);
    }

}
