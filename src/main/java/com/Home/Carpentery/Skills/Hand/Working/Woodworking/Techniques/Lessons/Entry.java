package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

/**
 * An item kept in an EntryStore.
 */
public class Entry {
}
