package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

/**
* Class that holds the constants for the playback state.
*/
public final class Playback {
	
	/**
	* Playback state enum.
	*
	*/
	enum PlaybackState
	{
	    /** not being played. */
	    Stopped,
	    /** preparing to be played. */
	    Preparing,
	    /** being played. */
	    Playing,
	    /** playback suspended. */
	    Paused,
	}
}
