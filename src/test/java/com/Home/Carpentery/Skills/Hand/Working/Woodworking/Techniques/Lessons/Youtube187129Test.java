package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Youtube187129Test {

    private HttpServer server;

    @Before
    public void startFeed() throws Exception {
        server = feed.FeedServer.start(feed.FeedServer.PORT);
    }

    @After
    public void stopFeed() {
        server.stop(0);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void smoke() throws Exception {
        ActivityController<Youtube187129> c = Robolectric.buildActivity(Youtube187129.class).setup();
        Youtube187129 a = c.get();
        waitFor(() -> a.items.size() == 6);
        waitFor(() -> a.recyclerView.getChildCount() > 0 && ((ImageView) a.recyclerView.getChildAt(0).findViewById(R.id.youtube_item_thumbnail)).getDrawable() != null);
        System.out.println("title " + a.getTitle() + " cols " + a.recyclerView.getNumColumns() + " children " + a.recyclerView.getChildCount()
            + " h " + a.recyclerView.getHeight() + " w " + a.recyclerView.getWidth() + " colw " + a.recyclerView.getColumnWidth());
        for (int i = 0; i < a.recyclerView.getChildCount(); i++) {
            android.view.View v = a.recyclerView.getChildAt(i);
            System.out.println(v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " " + ((TextView) v.findViewById(R.id.youtube_item_title)).getText()
              + " img " + v.findViewById(R.id.youtube_item_thumbnail).getHeight() + " " + ((ImageView) v.findViewById(R.id.youtube_item_thumbnail)).getDrawable());
        }
        System.out.println("canScrollDown " + a.recyclerView.canScrollVertically(1) + " up " + a.recyclerView.canScrollVertically(-1) + " upEnabled " + (a.getActionBar().getDisplayOptions()));
    }
}
