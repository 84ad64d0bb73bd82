/*
 * Adapts the activity's items list to item views: the count is read live from that list, each bind
 * stores the item in its holder and passes the view to the activity's binding helper, and each new
 * view's thumbnail height is set once from the column width and the aspect ratio.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.json.JSONObject;

/**
 * One item view per video of the feed: its thumbnail at the given aspect ratio and its title; a
 * tap opens the video.
 */
public class YouTubeAdapter extends RecyclerView.Adapter<YouTubeAdapter.ViewHolder> {

    private final YouTubeActivityBase activity;
    private final float heightPerWidth;

    /** @param aspectRatio width:height of the thumbnails, such as "16:9" */
    public YouTubeAdapter(YouTubeActivityBase activity, String aspectRatio) {
        this.activity = activity;
        String[] sides = aspectRatio.split(":");
        // Height over width: "16:9" gives 9 / 16 = 0.5625; a ratio without a colon throws
        // ArrayIndexOutOfBoundsException, and a side that is not a number throws
        // NumberFormatException.
        heightPerWidth = Float.parseFloat(sides[1]) / Float.parseFloat(sides[0]);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        JSONObject item;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // No copy is kept, so the activity must notify the adapter after changing its items.
        return activity.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_item, parent, false);
        // A 320 px column gives round(320 × 0.5625) = 180 px for a 16:9 thumbnail.
        view.findViewById(R.id.youtube_item_thumbnail).getLayoutParams().height =
                Math.round(((GridView) parent).getColumnWidth() * heightPerWidth);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.item is read at tap time, so a recycled holder opens the video it shows
                // now.
                String url = activity.getItemBindingUtils().getLinkUrl(holder.item);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item = activity.items.get(position);
        activity.getItemBindingUtils().bind(holder.itemView, holder.item,
                R.id.youtube_item_title, R.id.youtube_item_thumbnail);
    }
}
