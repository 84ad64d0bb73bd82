/*
 * Shows drawables in an ImageView, with an optional ColorMatrix filter. A loaded resource arrives
 * through a(Object, c) and goes to onResourceReady. That method may wrap a nearly square drawable,
 * filters it after mutate(), passes it to the superclass, then stores it in the resource field and
 * starts it. setColorMatrix, b() and c() act on that stored drawable: the first refilters and
 * re-sets it, and the other two start and stop it. Drawables given to c(Drawable) get the same
 * filter but are not stored.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image view target that draws with a color matrix filter.
 */
public class ColorFilterImageTarget extends com.bumptech.glide.f.b.c implements WrappedTarget {
    private ColorMatrix colorMatrix;
    private void setDrawable(com.bumptech.glide.load.resource.a.b drawable) {
        ((ImageView) h).setImageDrawable(drawable);
    }
    /**
     * A null matrix is stored, so later loads go unfiltered, but the filter already on the current
     * drawable stays in place.
     */
    public final void setColorMatrix(ColorMatrix cm) {
        colorMatrix = cm;
        if (resource != null && cm != null) {
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            // mutate() gives the drawable its own state, so the filter does not reach other
            // drawables that share that state.
            resource.mutate();
            resource.setColorFilter(filter);
            resource.a(loopCount);
            setDrawable(resource);
        }
    }

    public ColorFilterImageTarget(ImageView view, ColorMatrix cm) {
        this(view, cm, (byte) 0);
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    public void onResourceReady(com.bumptech.glide.load.resource.a.b resource, com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.a.b> transition) {
        // Nearly square images in a nearly square view get wrapped to the view's width
        if (!resource.a()) {
            float viewRatio = (float) ((ImageView) h).getWidth() / ((ImageView) h).getHeight();
            float drawableRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
            // Example: a 500x480 view gives 1.042, within 0.05 of 1, while a 300x320 image gives
            // 0.9375, which is 0.0625 away, so it is not wrapped. A view with zero height yields
            // an infinite or NaN ratio and never matches.
            if (Math.abs(viewRatio - 1f) <= 0.05f && Math.abs(drawableRatio - 1f) <= 0.05f) {
                resource = new com.bumptech.glide.f.b.h(resource, ((ImageView) h).getWidth());
            }
        }
        
        if (resource != null && colorMatrix != null) {
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(filter);
        }
        super.a(resource, transition);
        this.resource = resource;
        resource.a(this.loopCount);
        resource.start();
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    private com.bumptech.glide.load.resource.a.b resource;
    private int loopCount = -1;

    private ColorFilterImageTarget(ImageView view, ColorMatrix cm, byte unused) {
        super(view);
        colorMatrix = cm;
    }

    @Override
    public final void c(Drawable drawable) {
        if (drawable != null && colorMatrix != null) {
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            drawable.mutate();
            drawable.setColorFilter(filter);
        }
        ((ImageView) h).setImageDrawable(drawable);
    }

    /**
     * Any resource that is not of this drawable type makes the cast throw ClassCastException.
     */
    @Override
    public final void a(Object resource) {
        setDrawable((com.bumptech.glide.load.resource.a.b) resource);
    }

    @Override
    public void a(Object z, com.bumptech.glide.f.a.c cVar) {
        onResourceReady((com.bumptech.glide.load.resource.a.b) z, cVar);
    }

    /**
     * Before onResourceReady has stored a drawable, this method and c() do nothing.
     */
    @Override
    public final void b() {
        if (this.resource != null) {
            this.resource.start();
        }
    }

    @Override
    public final void b(Drawable placeholder) {
        super.b(placeholder);
    }

    @Override
    public final void c() {
        if (this.resource != null) {
            this.resource.stop();
        }
    }

}
