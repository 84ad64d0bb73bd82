/*
 * Two nulls are equal; a null first argument matches only null, else its equals decides.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

/**
 * Null-safe equality.
 */
public final class EqualityUtils {

    private EqualityUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
