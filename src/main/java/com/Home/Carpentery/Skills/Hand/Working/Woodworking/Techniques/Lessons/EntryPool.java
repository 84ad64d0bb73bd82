/*
 * Supplies ElementCache with EntryArrays of entryCapacity each, and empties them for reuse.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.support.v7.widget.RecyclerView;

public final class EntryPool extends ElementCache<EntryArray> {
    private int entryCapacity;

    public EntryPool(int entryCapacity, int initialThreshold, int growthStep) {
        super(initialThreshold, growthStep);
        this.entryCapacity = entryCapacity;
    }

    @Override
    protected void recycleElement(EntryArray arr) {
        // Slots are nulled from size - 1 down to 0, which leaves size at 0 and keeps the allocated
        // array. An array that was never written is left alone.
        if (null != arr.entries)
            while (arr.size > 0) {
                arr.entries[--arr.size] = null;
            }
    }

    @Override
    protected EntryArray[] newArray(int length) {
        return new EntryArray[length];
    }

    @Override
    protected EntryArray createElement() {
        return new EntryArray(entryCapacity);
    }

    public RecyclerView.AdapterDataObserver observer;

}
