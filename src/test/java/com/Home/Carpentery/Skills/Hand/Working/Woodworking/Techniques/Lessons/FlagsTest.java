/*
 * Checks that isFlagSet looks only at the bit worth 8: 15 contains it, and 7 (4 + 2 + 1) does not.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlagsTest {

    @Test
    public void onlyTheBitOfEightCounts() {
        assertTrue(Flags.isFlagSet(8));
        assertTrue(Flags.isFlagSet(0xF));
        assertFalse(Flags.isFlagSet(7));
    }
}
