package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Base class for banners that slide away after some time. */
public abstract class TimedBanner {

    /** Get the id of the banner layout. */
    protected abstract int getLayoutResId();

    BannerHost container;
    boolean visible = false;
    boolean animating = false;

    /** Activity is being paused. */
    protected void onActivityPaused(Activity activity) {}

    /** Activity is being destroyed. */
    protected void onActivityDestroyed(Activity activity) {}

    /** Called when activity is attached. */
    protected void onActivityAttached(Activity activity) {}

    /**
     * Called once a view for this banner has been inflated.
     */
    protected abstract boolean onViewInflated(Activity activity, View bannerView);

    /** Implement this to decide if the banner should be shown at all. */
    protected abstract boolean shouldShow();

    /**
     * Returns false if there is no activity or container, shouldShow() refuses, or nothing is
     * inflated. Otherwise the view is added and true is returned, whether or not it will
     * auto-hide.
     */
    public boolean show(Activity activity, ViewGroup container, BannerManager.Direction direction) {

        if (activity == null || container == null)
            return false;

        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutResId = getLayoutResId();
        boolean inflated = false;
        View view = null;
        if (shouldShow() && inflater != null) {
            view = inflater.inflate(layoutResId, null);
            if (view != null) {
                onViewInflated(activity, view);
            }
        }
        if (view == null) {
            return false;
        }

        inflated = true;
        container.addView(view);
        TranslateAnimation animationSlide;
        Handler handler;
        // Slide the banner out of view after 20 seconds
        switch (direction) {
            case DOWN:
                // With auto-hide off, the banner stays visible permanently.
                if (!BannerManager.AutoHide.isEnabled(activity))
                    return inflated;
                handler = new Handler();
                // Relative to the view's own size, so the banner slides down by one full
                // height of itself over 500 ms, starting 20 s after being shown.
                animationSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                animationSlide.setDuration(500);
                animationSlide.setInterpolator(new AccelerateInterpolator(1.0f));
                animationSlide.setAnimationListener(new BannerAnimationListener(view));
                handler.postDelayed(new StartAnimationRunnable(view, animationSlide), 20000);
                break;
            case UP:
                if (!BannerManager.AutoHide.isEnabled(activity))
                    return inflated;
                handler = new Handler();
                // Same as DOWN, but it moves up by its own height (-1.0) instead.
                animationSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                animationSlide.setDuration(500);
                animationSlide.setInterpolator(new AccelerateInterpolator(1.0f));
                animationSlide.setAnimationListener(new BannerAnimationListener(view));
                handler.postDelayed(new StartAnimationRunnable(view, animationSlide), 20000);
                break;
        }

        return inflated;
    }
}
