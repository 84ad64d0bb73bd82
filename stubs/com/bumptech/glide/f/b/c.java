package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.f.b_2;

/**
 * Stand-in for the image loader's image-view target base: shows the placeholder, error and
 * cleared drawables on the view and hands the loaded resource to a(Object).
 */
public abstract class c<Z> implements i<Z> {

    protected final View h;
    private b_2 request;

    public c(ImageView view) {
        h = view;
    }

    /** Shows the loaded resource. */
    protected abstract void a(Z resource);

    /** Shows a drawable on the view. */
    public void c(Drawable drawable) {
        ((ImageView) h).setImageDrawable(drawable);
    }

    @Override
    public void a(g cb) {
        // Reports the view's size at once, even zero before layout; Glide waits for layout first.
        cb.a(h.getWidth(), h.getHeight());
    }

    @Override
    public void a(b_2 request) {
        this.request = request;
    }

    @Override
    public b_2 a() {
        return request;
    }

    @Override
    public void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition) {
        a(resource);
    }

    @Override
    public void b(Drawable placeholder) {
        c(placeholder);
    }

    @Override
    public void a(Drawable placeholder) {
        c(placeholder);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void e_() {
    }
}
