package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the image loader's drawable: a drawable that may be animated.
 */
public abstract class b extends Drawable implements Animatable {

    /** Whether the drawable is animated. */
    public abstract boolean a();

    /** Sets how many times an animation loops; -1 keeps its own count. */
    public abstract void a(int loopCount);
}
