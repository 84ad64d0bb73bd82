package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the YouTube feed screens: loads the playlist feed page by page off the main thread and
 * shows its videos in a list.
 */
public abstract class YouTubeActivityBase extends AndromoActivity {

    protected RecyclerView recyclerView;
    /** The snippets of the videos shown, in feed order. */
    final List<JSONObject> items = new ArrayList<JSONObject>();
    private RecyclerView.Adapter adapter;
    /**
     * Null before the first load and after a page without a next page; a next-page load then stops
     * at once.
     */
    private String nextPageToken;

    protected abstract void setContentView();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract boolean isDetailActivity();

    protected abstract int getLayoutColumns();

    protected abstract int getLayoutStyle();

    protected abstract int getLayoutMaxSpansPortrait();

    protected abstract int getLayoutMaxSpansLandscape();

    protected abstract float getLayoutMaxSpanSize();

    protected abstract float getLayoutMinSpanSize();

    protected abstract boolean getLayoutMatchNaturalSpanSize();

    protected abstract int getLayoutMinSpans();

    protected abstract int getDecorationType();

    protected abstract float getDecorationSize();

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract boolean isToolbarEnabled();

    protected abstract String getFeedUrl();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    public abstract ItemBindingUtils getItemBindingUtils();

    /** A load starts. */
    protected abstract void onRefreshStarted();

    /** A load ends, loaded or not. */
    protected abstract void onRefreshStopped();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, or the list view is not found.
        setContentView();
        recyclerView = findViewById(R.id.youtube_list);
        // Style 1 is the fixed layout: a grid of a set number of columns.
        if (getLayoutStyle() == 1) {
            recyclerView.setNumColumns(getLayoutColumns());
        }
        // Decoration 1 spaces the items evenly.
        if (getDecorationType() == 1) {
            // The size is in dp and is truncated before conversion: 4.7 becomes 4dp.
            int space = DisplayUtils.dpToPx(this, (int) getDecorationSize());
            recyclerView.setHorizontalSpacing(space);
            recyclerView.setVerticalSpacing(space);
        }
        // The adapter is set before the first load, so notifyDataSetChanged in onFeedLoaded always
        // has an adapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plain stand-in for an analytics service: the screen view goes to the log.
        Log.i("Analytics", "Screen view: " + getActivityTypeForAnalytics() + " - " + getActivityTitleForAnalytics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.youtube_refresh) {
            refresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setToolbarTitle(int titleId) {
        // Without the toolbar the title is left unchanged.
        if (isToolbarEnabled()) {
            setTitle(titleId);
        }
    }

    /** Loads the first page again, in place of the items shown. */
    protected void refresh() {
        refreshFeed(false, false);
    }

    /**
     * Loads the page after the last one loaded when nextPage, else the first page; its videos are
     * added to those shown when append, else they replace them.
     */
    protected void refreshFeed(boolean nextPage, final boolean append) {
        // With no page left to load, onRefreshStopped still runs, so an indicator shown for the
        // pull is cleared.
        if (nextPage && nextPageToken == null) {
            onRefreshStopped();
            return;
        }
        // The feed URL must already hold a query, since the token is joined with '&': feed?x=1
        // with token ABC gives feed?x=1&pageToken=ABC.
        final String url = nextPage ? getFeedUrl() + "&pageToken=" + Uri.encode(nextPageToken) : getFeedUrl();
        // Called once per load on the main thread; onFeedLoaded pairs it with exactly one
        // onRefreshStopped, whether the load worked or not.
        onRefreshStarted();
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject page;
                try {
                    page = new JSONObject(read(url));
                } catch (IOException | JSONException e) {
                    Log.w("YouTube", "Feed not loaded: " + url, e);
                    // A failed read or parse becomes null, which shows a toast and keeps the items
                    // and the next-page token as they were.
                    page = null;
                }
                final JSONObject loaded = page;
                // Items and adapter are changed only on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onFeedLoaded(loaded, append);
                    }
                });
            }
        }).start();
    }

    private void onFeedLoaded(JSONObject page, boolean append) {
        if (page == null) {
            Toast.makeText(this, R.string.youtube_feed_error, Toast.LENGTH_SHORT).show();
        } else {
            if (!append) {
                // Cleared only after a successful load, so a failed refresh keeps the old list.
                items.clear();
            }
            JSONArray videos = page.optJSONArray("items");
            for (int i = 0; videos != null && i < videos.length(); i++) {
                items.add(videos.optJSONObject(i).optJSONObject("snippet"));
            }
            // A missing token gives null, which ends paging.
            nextPageToken = page.optString("nextPageToken", null);
            adapter.notifyDataSetChanged();
        }
        // Runs on both outcomes, matching the onRefreshStarted in refreshFeed.
        onRefreshStopped();
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoding all bytes at once keeps a UTF-8 character that is split across two reads
            // intact.
            return out.toString("UTF-8");
        }
    }
}
