package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Opens an app's page in the device's app store.
 */
public final class StoreLauncher {

    private StoreLauncher() {
    }

    /** True on devices made by Amazon, which come with Amazon's store. */
    public static boolean isAmazonStore() {
        // The case of Build.MANUFACTURER is ignored, so "amazon" also matches.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** True on devices made by Samsung, which come with Samsung's store. */
    public static boolean isSamsungStore() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The page of a package in Samsung's store app. */
    public static String samsungStoreUri(String packageName) {
        return "samsungapps://ProductDetail/" + packageName;
    }

    /** Opens the store app's link, or the web page where no app takes it. */
    public static void openStore(Context context, String appUri, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)));
        } catch (ActivityNotFoundException e) {
            // Only a missing handler for the app URI falls back; if the web URL has no handler
            // either, ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
