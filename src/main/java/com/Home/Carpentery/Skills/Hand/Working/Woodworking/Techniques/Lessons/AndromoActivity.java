package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;

/**
 * Base of the app's screens: shows Up in the action bar when the screen is reachable from its
 * parent, the launcher (activity 000), which the manifest names as the parent.
 */
public abstract class AndromoActivity extends Activity {

    /** Whether the parent screen lists this one. */
    protected abstract boolean isParentReachable();

    /** Class names of the screens that the parent lists. */
    public abstract String[] getParentClassNamesArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
        }
    }

    public static class ParentHelper {

        /** True when the activity's class is one of its parent's class names. */
        public boolean isReachable(AndromoActivity activity, String theme) {
            return Arrays.asList(activity.getParentClassNamesArray()).contains(activity.getClass().getSimpleName());
        }
    }
}
