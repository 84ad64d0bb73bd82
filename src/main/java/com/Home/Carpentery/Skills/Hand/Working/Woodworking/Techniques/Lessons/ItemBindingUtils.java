package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Binds a feed item into its item view: the title, and the image loaded from its URL off the main
 * thread.
 */
public abstract class ItemBindingUtils {

    /** Title of the item. */
    protected abstract String getTitle(JSONObject item);

    /** URL of the item's image. */
    protected abstract String getImageUrl(JSONObject item);

    /** URL that a tap on the item opens. */
    public abstract String getLinkUrl(JSONObject item);

    /**
     * The view at titleId must be a TextView and the one at imageId an ImageView.
     */
    public void bind(View itemView, JSONObject item, int titleId, int imageId) {
        ((TextView) itemView.findViewById(titleId)).setText(getTitle(item));
        loadImage(itemView.findViewById(imageId), getImageUrl(item));
    }

    private void loadImage(final ImageView view, final String url) {
        // The tag tells whether the view still shows this item when the image arrives.
        view.setTag(url);
        // Clearing first keeps a recycled view from showing the previous item's image while this
        // one loads.
        view.setImageDrawable(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for undecodable data, which leaves the view blank.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // A failed read leaves the view blank.
                    return;
                }
                // Views may be touched only on the main thread, so the bitmap goes over through
                // post.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // By now the view may be bound to another URL; an image that arrives late
                        // for the old one is dropped.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
