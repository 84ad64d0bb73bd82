package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Banner settings.
 */
public final class BannerManager {

    /**
     * Holds only nested settings, so it is never instantiated.
     */
    private BannerManager() {
    }

    /** The way a banner slides away. */
    public enum Direction {
        DOWN,
        UP
    }

    /** Whether banners slide away after a while. */
    public static final class AutoHide {

        /** The setting in the app's default shared preferences. */
        public static final String KEY = "banner_auto_hide";

        private AutoHide() {
        }

        /** On unless set off. */
        public static boolean isEnabled(Context context) {
            // A missing value counts as true, so auto-hide stays on until the user turns it off.
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY, true);
        }
    }
}
