/*
 * Passes request storage through to a WrappedTarget and ignores every other callback, so the
 * resource, placeholder, error and no-argument calls do nothing here. The size callback first
 * receives Integer.MIN_VALUE for both dimensions and then always throws IllegalArgumentException.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b_2;

public final class ClearingTarget<Z> implements com.bumptech.glide.f.b.i<Z> {
	private WrappedTarget delegate = null;

	public ClearingTarget(WrappedTarget target) {
		delegate = target;
	}

    @Override
	public final void a(com.bumptech.glide.f.b.g cb) {
		// cb.a runs before the throw, so the callback has already been given both values when the
		// caller gets the exception.
		cb.a(Integer.MIN_VALUE, Integer.MIN_VALUE);
		throw new IllegalArgumentException("May need to properly implement getSize() in ClearingTarget. (Didn't expect this to get called!)");
	}

    @Override
	public final void a(b_2 request) {
        delegate.a(request);
	}

    @Override
	public final b_2 a() {
		return delegate.a();
	}

    @Override
	public final void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition) {}

    @Override
	public final void b(Drawable placeholder) {}

    @Override
	public final void a(Drawable placeholder) {}

    @Override
	public final void a(Exception e, Drawable errorDrawable) {}

    @Override
	public final void b() {}

    @Override
	public final void c() {}

    @Override
	public final void e_() {}
 
}
