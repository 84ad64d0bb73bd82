/*
 * Tests TimedBanner through a small subclass that inflates a platform list-item layout. show adds
 * the banner as the container's last child. With the auto-hide preference at its default, no slide
 * has started after 19999 ms, and the next queued main-looper task starts a slide that moves the
 * banner by its own height, down or up by direction, and leaves it GONE. With auto-hide turned off
 * the banner stays, and a null container or a false shouldShow makes show return false without
 * adding a view.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimedBannerTest {

    private Activity activity;
    private FrameLayout container;

    /** A caller's banner: a platform layout, shown when allowed. */
    static class Banner extends TimedBanner {
        /**
         * Returned by shouldShow, so a test can make show refuse.
         */
        boolean allowed = true;
        View inflated;

        @Override
        protected int getLayoutResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected boolean onViewInflated(Activity activity, View bannerView) {
            // Keeps the inflated view so the tests can find it in the container and read its
            // animation.
            inflated = bannerView;
            return true;
        }

        @Override
        protected boolean shouldShow() {
            return allowed;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** Runs the banner's slide to its end and gives the distance it moved, in its own heights. */
    private float slide(View banner) {
        Animation slide = banner.getAnimation();
        // A 50-pixel-high banner, so the final divide by 50 turns pixels into heights: a 50 px
        // drop gives 1, a 50 px rise gives -1.
        slide.initialize(100, 50, 100, 500);
        Transformation t = new Transformation();
        long start = SystemClock.uptimeMillis();
        slide.getTransformation(start, t);
        // The first call fixes the start time and the second lands at the end; idling then runs
        // any work the slide's end posted before visibility is checked.
        slide.getTransformation(start + slide.getDuration(), t);
        shadowOf(Looper.getMainLooper()).idle();
        float[] matrix = new float[9];
        t.getMatrix().getValues(matrix);
        // Index 5 of a Matrix's values is its y translation.
        return matrix[5] / 50;
    }

    @Test
    public void slidesAwayAfterTwentySecondsWhenAutoHideIsOn() {
        float[] distances = new float[2];
        for (BannerManager.Direction direction : BannerManager.Direction.values()) {
            Banner banner = new Banner();
            assertTrue(banner.show(activity, container, direction));
            assertEquals(banner.inflated, container.getChildAt(container.getChildCount() - 1));
            // One millisecond short of 20 seconds no slide has begun; runOneTask then runs the
            // next queued task, which must start it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19999));
            assertNull(banner.inflated.getAnimation());
            shadowOf(Looper.getMainLooper()).runOneTask();
            distances[direction.ordinal()] = slide(banner.inflated);
            assertEquals(View.GONE, banner.inflated.getVisibility());
        }
        assertEquals(1f, distances[BannerManager.Direction.DOWN.ordinal()], 0.001f);
        assertEquals(-1f, distances[BannerManager.Direction.UP.ordinal()], 0.001f);
    }

    @Test
    public void staysWhenAutoHideIsOffAndIsRefusedWithoutContainerOrConsent() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(BannerManager.AutoHide.KEY, false).commit();
        Banner banner = new Banner();
        assertTrue(banner.show(activity, container, BannerManager.Direction.DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(banner.inflated.getAnimation());
        assertEquals(View.VISIBLE, banner.inflated.getVisibility());

        assertFalse(new Banner().show(activity, null, BannerManager.Direction.UP));
        Banner refused = new Banner();
        refused.allowed = false;
        assertFalse(refused.show(activity, container, BannerManager.Direction.UP));
        assertEquals(1, container.getChildCount());
    }
}
