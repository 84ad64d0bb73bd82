package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b_2;

/**
 * Stand-in for the image loader's target: what the loader calls while a resource loads into it.
 */
public interface i<Z> {

    /** Asks for the target's size. */
    void a(g cb);

    /** Keeps the request that loads into this target. */
    void a(b_2 request);

    /** Returns the kept request. */
    b_2 a();

    /** The resource is loaded. */
    void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition);

    /** A load starts, with its placeholder. */
    void b(Drawable placeholder);

    /** The load is cleared, with its placeholder. */
    void a(Drawable placeholder);

    /** The load failed, with its error drawable. */
    void a(Exception e, Drawable errorDrawable);

    /** Lifecycle start. */
    void b();

    /** Lifecycle stop. */
    void c();

    /** Lifecycle destroy. */
    void e_();
}
