/*
 * Stores entries by id in an array of fixed capacity, which is allocated on the first in-range
 * put. size is one past the highest id ever given a non-null entry, and get answers only below it.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import java.util.Arrays;

/**
 * A simple EntryStore implementation backed by a fixed-capacity array.
 * It can be cleared and reused.
 */
public final class EntryArray implements EntryStore {
    private int capacity;
    /**
     * Putting null never lowers size: put(3, x) on an empty array makes it 4, and a later put(3,
     * null) leaves it at 4.
     */
    int size;
    Entry[] entries;

    public EntryArray() {
        this(10);
    }

    /** Create flat entry array holding at most maxSize entries. */
    public EntryArray(int maxSize) {
        super();
        this.capacity = maxSize;
    }

    @Override
    public final Entry get(int id) {
        if (id >= 0 && id < size && entries != null)
            return entries[id];
        return null;
    }

    @Override
    public final void put(int id, Entry data) {
        // Ids below zero, or at or above capacity, are dropped without an error.
        if (id < 0 || id >= capacity)
            return;
        if (entries == null) {
            entries = new Entry[capacity];
        }
        entries[id] = data;
        if (data != null && id >= size) {
            size = id + 1;
        }
    }

    public final boolean equals(Object otherObj)
    {
        if (otherObj == this)
            return true;
        if (otherObj == null)
            return false;
        if (!getClass().equals(otherObj.getClass()))
            return false;

        EntryArray other = (EntryArray) otherObj;
        // An array that was never written has null entries, so it differs from one whose entries
        // were all cleared. Arrays of different capacity also differ once they are allocated.
        return EqualityUtils.equal(size, other.size)
                && Arrays.equals(entries, other.entries);
    }
    public final int hashCode()
    {
        return HashUtils.hash(851 + size, entries);
    }

    @Override
    public final String toString() {
        String str = getClass().getName() + "{";
        for (int i = 0; i < size; i++) {
            if (i > 0)
                str += ", ";
            str += entries[i] == null ? i +":null" : i + ":" +
                    entries[i].toString();
        }
        str += "}";
        return str;
    }

}
