/*
 * Checks an EntryArray's bounds, toString, equals and hashCode, and how an EntryPool gives out
 * arrays per index: the same array for repeated gets, wrapping and recycling in a wide window, and
 * unsharing after growth.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EntryStoreTest {

    @Test
    public void entryArrayKeepsPutsInsideItsCapacityAndAgreesWithItself() {
        Entry first = new Entry();
        Entry third = new Entry();
        EntryArray array = new EntryArray(3);
        array.put(0, first);
        array.put(2, third);
        // Indices 3 and -1 lie outside a capacity of 3, so these puts are dropped and get(3) stays
        // null.
        array.put(3, new Entry());
        array.put(-1, new Entry());
        assertSame(first, array.get(0));
        assertNull(array.get(1));
        assertSame(third, array.get(2));
        assertNull(array.get(3));
        assertEquals(EntryArray.class.getName() + "{0:" + first + ", 1:null, 2:" + third + "}", array.toString());

        EntryArray same = new EntryArray(3);
        same.put(0, first);
        same.put(2, third);
        assertEquals(array, same);
        assertEquals(array.hashCode(), same.hashCode());
        // Filling one more slot, even with an entry already held in another slot, makes the arrays
        // differ.
        same.put(1, first);
        assertNotEquals(array, same);
        assertNotEquals(array, new EntryArray(3));
    }

    @Test
    public void poolHandsOutOneArrayPerIndexInAFlatWindow() {
        EntryPool pool = new EntryPool(2, 8, 4);
        pool.ensureRange(8, 8);
        EntryArray third = pool.get(3);
        assertSame(third, pool.get(3));
        assertNotSame(third, pool.get(2));
        third.put(1, new Entry());
        third.put(2, new Entry());
        // The put at index 2 is dropped, so the pool's arrays must hold indices 0 and 1 only.
        assertTrue(third.get(1) != null && third.get(2) == null);
        assertSame(pool.get(7), pool.get(7));
    }

    @Test
    public void poolWrapsALargerWindowGrowsInStepsAndRecycles() {
        EntryPool pool = new EntryPool(2, 8, 4);
        pool.ensureRange(4, 20);
        EntryArray thirteen = pool.get(13);
        thirteen.put(0, new Entry());
        assertSame(thirteen, pool.get(13));
        assertTrue(thirteen.get(0) != null);
        // 5 wraps onto 13's slot: the array is recycled for it.
        assertSame(thirteen, pool.get(5));
        // The recycled array must come back emptied, so the entry put for 13 is gone.
        assertNull(thirteen.get(0));

        // Growing to a multiple of 4 above 10 gives 12 slots: 11 and 3 no longer share one.
        pool.ensureRange(10, 20);
        assertNotSame(pool.get(11), pool.get(3));
        // Growth keeps the array last handed out for 5.
        assertSame(thirteen, pool.get(5));
    }
}
