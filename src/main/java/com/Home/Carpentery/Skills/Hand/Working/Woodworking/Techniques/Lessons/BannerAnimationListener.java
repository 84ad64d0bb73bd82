/*
 * When a slide-away animation ends, hides the given banner with GONE, which also frees its layout
 * space; start and repeat need no action.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a banner once it has slid away.
 */
public class BannerAnimationListener implements Animation.AnimationListener {

    private final View banner;

    public BannerAnimationListener(View banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
