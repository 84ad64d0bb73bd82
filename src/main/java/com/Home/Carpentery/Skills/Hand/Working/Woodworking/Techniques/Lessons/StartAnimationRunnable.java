/*
 * Packs one view and one animation into a Runnable, so the start can be handed to anything that
 * runs Runnables; each run starts that same animation again.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts an animation on a view.
 */
public class StartAnimationRunnable implements Runnable {

    private final View view;
    private final Animation animation;

    public StartAnimationRunnable(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        view.startAnimation(animation);
    }
}
