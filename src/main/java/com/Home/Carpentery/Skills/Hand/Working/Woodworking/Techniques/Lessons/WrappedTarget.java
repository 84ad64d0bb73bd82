package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import com.bumptech.glide.f.b_2;

/**
 * A target whose request another target shares.
 */
public interface WrappedTarget {

    void a(b_2 request);

    b_2 a();
}
