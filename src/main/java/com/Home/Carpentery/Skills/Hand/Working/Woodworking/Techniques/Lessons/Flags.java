package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

/**
 * Class that checks flag bits.
 */
public final class Flags {

    public static boolean isFlagSet(int flags)
    {
        // Tests only the bit with value 8 (binary 1000); every other bit is ignored.
        return ((flags & 8) != 0);
    }
}
