package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

/**
 * A simple indexed store of entries.
 *
 * This interface has two methods:
 *  - Entry get(int);
 *  - put(int, Entry).
 */
public interface EntryStore {

    /**
     * Returns the entry for id, or null if none is stored there.
     */
    Entry get(int id);
    void put(int id, Entry data);
}
