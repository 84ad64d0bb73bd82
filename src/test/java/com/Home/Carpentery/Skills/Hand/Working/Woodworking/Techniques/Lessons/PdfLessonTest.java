/*
 * Opens each of the three PDF lessons from its launcher position and checks three outcomes: with a
 * PDF viewer, the asset is copied into the files directory and offered through a content URI with
 * a read grant; without one, a dialog offers the device's store or closes on cancel; and with an
 * empty asset name, nothing happens.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The three PDF lessons, each opened from the launcher. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PdfLessonTest {

    @Parameters(name = "{0}")
    public static List<Object[]> lessons() {
        // Each row gives a lesson's class name and its list position, which must match the
        // launcher's class-name array.
        return Arrays.asList(new Object[][] {{"Pdf71797", 1}, {"Pdf71798", 2}, {"Pdf71799", 3}});
    }

    private final String lesson;
    private final int position;
    private Application app;
    private Activity000 launcher;
    private String asset;

    public PdfLessonTest(String lesson, int position) {
        this.lesson = lesson;
        this.position = position;
    }

    @Before
    public void openLauncher() throws Exception {
        app = RuntimeEnvironment.getApplication();
        launcher = Robolectric.buildActivity(Activity000.class).setup().get();
        // The asset name comes from the string resource named after the lesson plus _pdf, looked
        // up by reflection on R.string; getInt(null) works because the field is static.
        asset = app.getString(R.string.class.getField(lesson + "_pdf").getInt(null));
        // With checking on, Robolectric makes startActivity throw ActivityNotFoundException when
        // nothing resolves the intent, so only the schemes registered through handle() can be
        // opened.
        shadowOf(app).checkActivities(true);
    }

    /**
     * Registers an activity whose filter takes the action with the given scheme and, when type is
     * not null, that MIME type; with a null type, only intents carrying no MIME type match.
     */
    private void handle(String action, String scheme, String type) {
        ComponentName component = new ComponentName("org.example." + scheme, "org.example.Handler");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without it
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        try {
            if (type != null) {
                filter.addDataType(type);
            }
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private void open() {
        shadowOf(launcher.getListView()).performItemClick(position);
        // Idling the main looper runs any work the click posted to the main thread before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private byte[] assetBytes() throws Exception {
        try (InputStream in = app.getAssets().open(asset)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void opensTheCopiedPdfInAViewerThroughTheProvider() throws Exception {
        handle(Intent.ACTION_VIEW, "content", "application/pdf");
        open();

        // The copy in the files directory must match the asset byte for byte.
        assertArrayEquals(assetBytes(), Files.readAllBytes(new File(app.getFilesDir(), asset).toPath()));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        assertEquals(Uri.parse("content://" + app.getPackageName() + "/files/" + asset), intent.getData());
        // The read grant is what lets a viewer in another app open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver checks that the URI serves the asset's bytes.
        try (InputStream in = app.getContentResolver().openInputStream(intent.getData())) {
            assertArrayEquals(assetBytes(), in.readAllBytes());
        }
    }

    @Test
    public void withoutViewerAsksToInstallFromTheDevicesStore() {
        handle(Intent.ACTION_VIEW, "market", null);
        handle(Intent.ACTION_VIEW, "samsungapps", null);
        handle(Intent.ACTION_VIEW, "http", null);
        // Each row pairs a manufacturer with the store link its positive button must open; no PDF
        // viewer is registered, so every open falls back to the dialog, and the three handled
        // schemes cover all three links.
        String[][] makers = {
                {"Google", "market://details?id=com.adobe.reader"},
                {"samsung", "samsungapps://ProductDetail/com.adobe.reader"},
                {"Amazon", "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader"}};
        for (String[] maker : makers) {
            ShadowBuild.setManufacturer(maker[0]);
            open();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Adobe Reader", shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The manufacturer is the assertion's message, so a failure names its case.
            assertEquals(maker[0], maker[1], shadowOf(launcher).getNextStartedActivity().getDataString());
        }

        // The negative button must close the dialog without starting anything.
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void emptyAssetNameOpensNothing() throws Exception {
        Resources res = app.getResources();
        // Every getString on these resources returns an empty string, so the lesson's asset name
        // is empty.
        final Resources noAsset = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return "";
            }
        };
        final Context appContext = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return noAsset;
            }
        };
        // Only lookups through getApplicationContext() see the override; the wrapper still starts
        // activities through the launcher, so the launcher's shadow records anything started.
        Context context = new ContextWrapper(launcher) {
            @Override
            public Context getApplicationContext() {
                return appContext;
            }
        };
        Class<?> type = Class.forName(getClass().getPackage().getName() + "." + lesson);
        type.getMethod("runIntent", Context.class).invoke(type.newInstance(), context);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Nothing may be copied into the files directory either.
        assertFalse(new File(app.getFilesDir(), asset).exists());
    }
}
