/*
 * Converts dp to pixels by the screen density, rounded: at density 1.5, 3 dp is 4.5, giving 5 px.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.content.Context;

/**
 * Display unit conversions.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
