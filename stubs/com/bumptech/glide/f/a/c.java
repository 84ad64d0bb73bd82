package com.bumptech.glide.f.a;

/**
 * Stand-in for the image loader's transition, handed to a target with its resource.
 */
public interface c<R> {
}
