package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric as the app's host: starts the manifest's launcher activity, prints what it shows,
 * opens the feed section and prints what the feed screen shows once loaded.
 * Run it with: mvn -q test -Dtest=Start (with the feed stand-in running).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity's class name comes from the manifest through the package manager,
        // so the test names no class.
        Activity launcher = launch(main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name));

        AdapterView<?> sections = (AdapterView<?>) launcher.findViewById(android.R.id.list);
        // Opens the first section, at position 0 with id 0.
        sections.performItemClick(sections.getChildAt(0), 0, 0);
        launch(shadowOf(launcher).getNextStartedActivity());
    }

    private static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // Background loads land on the main thread: run it until a list fills or a message shows.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && !filled(content); i++) {
            // At most 100 rounds of 50 ms, about five seconds. After that, whatever shows is
            // printed anyway.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getTitle());
        print(content);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
        }
        return activity;
    }

    /**
     * True once any AdapterView in the tree has children. Other views never count as filled,
     * however much text they hold.
     */
    private static boolean filled(View view) {
        if (view instanceof AdapterView) {
            return ((ViewGroup) view).getChildCount() > 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (filled(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prints depth-first, so text appears in on-screen tree order. Buttons are included because
     * they are TextViews.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
