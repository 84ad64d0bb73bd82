package com.bumptech.glide.f;

/**
 * Stand-in for the image loader's request type: a target only keeps one and hands it back.
 */
public interface b_2 {
}
