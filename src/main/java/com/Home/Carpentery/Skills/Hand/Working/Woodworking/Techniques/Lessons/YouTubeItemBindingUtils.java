/*
 * Reads a playlist video's snippet: its title, its medium thumbnail's URL, and a watch link built
 * from resourceId.videoId; a missing title or videoId yields an empty string.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import org.json.JSONObject;

/**
 * Binds a video of a YouTube playlist: the item is its snippet.
 */
public class YouTubeItemBindingUtils extends ItemBindingUtils {

    @Override
    protected String getTitle(JSONObject snippet) {
        return snippet.optString("title");
    }

    @Override
    protected String getImageUrl(JSONObject snippet) {
        return snippet.optJSONObject("thumbnails").optJSONObject("medium").optString("url");
    }

    @Override
    public String getLinkUrl(JSONObject snippet) {
        return "https://www.youtube.com/watch?v=" + snippet.optJSONObject("resourceId").optString("videoId");
    }
}
