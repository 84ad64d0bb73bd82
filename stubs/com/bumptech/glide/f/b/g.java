package com.bumptech.glide.f.b;

/**
 * Stand-in for the image loader's size callback: a target reports its size through it.
 */
public interface g {

    void a(int width, int height);
}
