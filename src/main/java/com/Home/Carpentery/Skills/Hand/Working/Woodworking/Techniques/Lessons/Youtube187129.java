/*
 * Sets up a YouTube feed list screen on top of YouTubeActivityBase. Fixed overrides supply its
 * layout, span and decoration values, the feed URL and titles, and a YouTubeAdapter created with
 * "16:9". onCreate sets the toolbar title and connects two optional swipe layouts: the top one
 * calls refresh() and the bottom one calls refreshFeed(true, true). The onRefreshStarted and
 * onRefreshStopped overrides then turn those layouts' indicators on and off, and the bottom one is
 * cleared after a short delay.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube187129 extends YouTubeActivityBase {

    private SwipeRefreshLayout swipeRefresh;
    private BottomSwipeRefreshLayout bottomSwipeRefresh;

    @Override
    protected void setContentView() {
        setContentView(R.layout.youtube_main);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return parentHelper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    /**
     * These getters return constants with no dependence on state or screen size. Portrait and
     * landscape differ only through the two max-span getters, which return 4 and 5.
     */
    @Override
    protected int getLayoutColumns() {
        return 2;
    }

    @Override
    protected int getLayoutStyle() {
        return 1;
    }

    @Override
    protected int getLayoutMaxSpansPortrait() {
        return 4;
    }

    @Override
    protected int getLayoutMaxSpansLandscape() {
        return 5;
    }

    @Override
    protected float getLayoutMaxSpanSize() {
        return 0;
    }

    @Override
    protected float getLayoutMinSpanSize() {
        return 180;
    }

    @Override
    protected boolean getLayoutMatchNaturalSpanSize() {
        return true;
    }

    @Override
    protected int getLayoutMinSpans() {
        return 4;
    }

    @Override
    protected int getDecorationType() {
        return 1;
    }

    @Override
    protected float getDecorationSize() {
        return 4;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new YouTubeAdapter(this, "16:9");
    }

    /**
     * Static, so every instance of this activity shares one helper.
     */
    private static AndromoActivity.ParentHelper parentHelper = new AndromoActivity.ParentHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Youtube187129_activity_title);

        swipeRefresh = findViewById(R.id.swipe_container);
        // findViewById returns null when the id is absent from the current layout, so each
        // listener is attached only if its container exists.
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.b() {
                @Override
                public void a() {
                    refresh();
                }
            });
        }
        bottomSwipeRefresh = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefresh != null) {
            bottomSwipeRefresh.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.a_2() {
                @Override
                public void a() {
                    refreshFeed(true, true);
                }
            });
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getFeedUrl() {
        return getString(R.string.Youtube187129_youtube_feed_url);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "YouTube";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube187129_activity_title);
    }

    private static YouTubeItemBindingUtils itemBindingUtilsCache = null;
    @Override
    public ItemBindingUtils getItemBindingUtils() {
        // Created on the first call and then shared, through the static field, by every instance
        // of this activity.
        if (itemBindingUtilsCache == null) {
            itemBindingUtilsCache = new YouTubeItemBindingUtils();
        }
        return itemBindingUtilsCache;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRefreshStopped() {
        // The top indicator is cleared at once, whichever gesture started the refresh.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // The bottom indicator is handled only when bottomSwipeRefresh.b is true and recyclerView
        // is set. In that case, 350 ms later, the posted Runnable clears it and scrolls the list
        // by 64 dp, converted through DisplayUtils.dpToPx. The Runnable reads both fields again at
        // the moment it runs.
        if (bottomSwipeRefresh != null && bottomSwipeRefresh.b && recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSwipeRefresh.setRefreshing(false);
                    // Scroll the list down a little
                    recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube187129.this, 64));
                }
            }, 350);
        }
    }

    @Override
    protected void onRefreshStarted() {
        if (swipeRefresh != null) {
            // Only the top indicator is switched on here, and the bottom layout's indicator is
            // left as it is.
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Items from youtube_list_options_menu are added before the superclass call, and that call
        // supplies the return value.
        inflater.inflate(R.menu.youtube_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
