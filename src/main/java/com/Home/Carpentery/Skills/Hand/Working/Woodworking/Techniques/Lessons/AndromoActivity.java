package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.Arrays;

/**
 * Base of the app's screens: shows Up in the action bar when the screen is reachable from its
 * parent, the launcher (activity 000), and Up returns there.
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
            // Up shows only when the parent lists this screen.
            actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // CLEAR_TOP returns to the launcher already in the task and closes the screens above
            // it, rather than stacking a second launcher.
            startActivity(new Intent(this, Activity000.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class ParentHelper {

        /** True when the activity's class is one of its parent's class names. */
        public boolean isReachable(AndromoActivity activity, String theme) {
            // Compares simple class names, so the parent's array must hold names without the
            // package.
            return Arrays.asList(activity.getParentClassNamesArray()).contains(activity.getClass().getSimpleName());
        }
    }
}
