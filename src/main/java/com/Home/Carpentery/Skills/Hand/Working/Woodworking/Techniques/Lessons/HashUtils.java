package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import java.util.Arrays;

/**
 * Hash codes built from a seed and values.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static int hash(int seed, Object[] values) {
        // Equal values in the same order with the same seed give equal hashes.
        return 31 * seed + Arrays.hashCode(values);
    }
}
