/*
 * String helpers for display: wrap a string in parentheses, and format numbers with at most two
 * decimal places, optionally with a percent sign.
 */
package com.zenridor.shillaLive.ext;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class NumberFormatKt {
    /**
     * Every '#' is optional, so 5.0 gives "5" and 3.14159 gives "3.14"; integer digits are never
     * cut, so 1234.5 gives "1234.5".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("##.##");

    public static final String wrapInParentheses(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return '(' + str + ')';
    }

    public static final String formatPercent(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Double.parseDouble throws NumberFormatException on non-numeric text; "12.5" gives
        // "12.5%".
        return Intrinsics.stringPlus(formatDecimal(Double.parseDouble(str)), "%");
    }

    public static final String formatDecimal(double value) {
        String format = decimalFormat.format(value);
        Intrinsics.checkNotNullExpressionValue(format, "df.format(this)");
        return format;
    }
}
