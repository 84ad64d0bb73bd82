/*
 * Drives the Youtube187129 screen against a local feed.FeedServer started before each test and
 * stopped after it; each test begins once the first page's six items have loaded. Loads run off
 * the main thread and post back to it, so waitFor alternates sleeping with idling the main looper
 * until its condition holds. The tests cover the two-column grid, bottom pulls that append a page,
 * top pulls and the menu item that reload, opening a video, and the message shown when the feed is
 * down.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Youtube187129Test {

    private HttpServer server;
    private Youtube187129 activity;
    private SwipeRefreshLayout top;
    private BottomSwipeRefreshLayout bottom;

    @Before
    public void openScreen() throws Exception {
        // The server has to be up before setup, because the activity begins loading as soon as it
        // is created.
        server = feed.FeedServer.start(feed.FeedServer.PORT);
        activity = Robolectric.buildActivity(Youtube187129.class).setup().get();
        top = activity.findViewById(R.id.swipe_container);
        bottom = activity.findViewById(R.id.bottom_swipe_container);
        waitFor(() -> activity.items.size() == 6);
    }

    @After
    public void stopFeed() {
        server.stop(0);
    }

    /** Runs the main thread's due work until the condition holds, while background loads go on. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the assertion fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A down, a move and an up at x = 160; the tests move 200 px, upward for the bottom layout and
     * downward for the top one.
     */
    private void pull(View layout, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 160, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 160, toY, 0));
    }

    private String titleAt(int position) {
        // getChildAt counts only the views on screen, so the adapter position is shifted by the
        // first visible one.
        View item = activity.recyclerView.getChildAt(position - activity.recyclerView.getFirstVisiblePosition());
        return ((TextView) item.findViewById(R.id.youtube_item_title)).getText().toString();
    }

    @Test
    public void showsFirstPageInTwoColumnsWithTitleAndUp() throws Exception {
        assertEquals("Woodworking Videos", activity.getTitle().toString());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(2, activity.recyclerView.getNumColumns());
        assertEquals(6, activity.recyclerView.getCount());
        assertEquals("Sharpening a Hand Saw", titleAt(0));
        assertEquals("Setting Up a Bench Plane", titleAt(1));
        View first = activity.recyclerView.getChildAt(0);
        View second = activity.recyclerView.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());
        final ImageView thumbnail = first.findViewById(R.id.youtube_item_thumbnail);
        // Thumbnails keep a 16:9 shape: an item 160 px wide gets a 90 px thumbnail.
        assertEquals(Math.round(first.getWidth() * 9f / 16), thumbnail.getHeight());
        // The image arrives from a background load, so its drawable is awaited.
        waitFor(() -> thumbnail.getDrawable() != null);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity000.class.getName(), up.getComponent().getClassName());
    }

    @Test
    public void bottomPullAppendsNextPageThenTopPullReloadsFirst() throws Exception {
        pull(bottom, 300, 100);
        assertTrue(bottom.b);
        // The second page takes the list from 6 to 10 items, the tenth being the last the feed
        // has.
        waitFor(() -> activity.items.size() == 10);
        assertEquals("Using a Card Scraper", activity.items.get(9).optString("title"));
        assertTrue(bottom.b);
        // b is expected to stay true until the page is in and to turn false within 350 ms after
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertFalse(bottom.b);
        assertFalse(bottom.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second later the grid is expected to have scrolled 64 dp, leaving the first visible
        // item that far above its top edge.
        assertEquals(-DisplayUtils.dpToPx(activity, 64), activity.recyclerView.getChildAt(0).getTop());

        // The last page is loaded: a bottom pull stops at once.
        activity.recyclerView.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        pull(bottom, 300, 100);
        assertTrue(bottom.b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertFalse(bottom.b);
        assertEquals(10, activity.items.size());

        activity.recyclerView.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(top, 100, 300);
        assertTrue(top.isRefreshing());
        waitFor(() -> !top.isRefreshing());
        // A top pull replaces the list with the first page rather than adding to it, and the grid
        // count follows.
        assertEquals(6, activity.items.size());
        assertEquals(6, activity.recyclerView.getCount());
    }

    @Test
    public void tapOpensTheVideo() {
        activity.recyclerView.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid-chisel-03", intent.getDataString());
    }

    @Test
    public void menuRefreshReloads() throws Exception {
        // Dropping an item first means only a reload can bring the count back to six.
        activity.items.remove(0);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.youtube_refresh));
        assertTrue(top.isRefreshing());
        waitFor(() -> !top.isRefreshing());
        assertEquals(6, activity.items.size());
    }

    @Test
    public void feedDownShowsMessageAndStopsIndicators() throws Exception {
        // With the server gone, every load from here on fails.
        server.stop(0);
        pull(top, 100, 300);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.youtube_feed_error), ShadowToast.getTextOfLatestToast());
        assertFalse(top.isRefreshing());

        pull(bottom, 300, 100);
        // The failed bottom load shows a second message and adds no items.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertFalse(bottom.b);
        assertEquals(6, activity.items.size());
    }
}
