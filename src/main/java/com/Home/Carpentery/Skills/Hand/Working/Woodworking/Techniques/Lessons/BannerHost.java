package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

/**
 * What holds a banner.
 */
public interface BannerHost {
}
