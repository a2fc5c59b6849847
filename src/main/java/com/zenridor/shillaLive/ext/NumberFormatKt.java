package com.zenridor.shillaLive.ext;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class NumberFormatKt {
    private static DecimalFormat decimalFormat = new DecimalFormat("##.##");

    public static final String wrapInParentheses(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return '(' + str + ')';
    }

    public static final String formatPercent(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return Intrinsics.stringPlus(formatDecimal(Double.parseDouble(str)), "%");
    }

    public static final String formatDecimal(double d2) {
        String format = decimalFormat.format(d2);
        Intrinsics.checkNotNullExpressionValue(format, "df.format(this)");
        return format;
    }
}
