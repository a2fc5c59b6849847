package com.zenridor.shillaLive.ext;

import e.w.c.h_2;

import java.text.DecimalFormat;

public final class NumberFormatKt {
    private static DecimalFormat decimalFormat = new DecimalFormat("##.##");

    public static final String wrapInParentheses(String str) {
        h_2.e(str, "<this>");
        return '(' + str + ')';
    }

    public static final String formatPercent(String str) {
        h_2.e(str, "<this>");
        return h_2.k(formatDecimal(Double.parseDouble(str)), "%");
    }

    public static final String formatDecimal(double d2) {
        String format = decimalFormat.format(d2);
        h_2.d(format, "df.format(this)");
        return format;
    }
}
