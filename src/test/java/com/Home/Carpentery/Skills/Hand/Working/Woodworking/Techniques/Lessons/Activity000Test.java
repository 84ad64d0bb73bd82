/*
 * Checks that the launcher intent resolves to Activity000, that the list shows the four section
 * titles in order, and that tapping the first one starts the video screen.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Activity000Test {

    @Test
    public void launcherListsTheSectionsAndOpensTheFeedScreen() {
        // Limiting the intent to this package keeps resolution to the app's own launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Activity000.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name);

        Activity000 launcher = Robolectric.buildActivity(Activity000.class, main).setup().get();
        ListAdapter sections = launcher.getListAdapter();
        assertEquals(4, sections.getCount());
        assertEquals("Woodworking Videos", sections.getItem(0));
        assertEquals("Hand Tools", sections.getItem(1));
        assertEquals("Joinery", sections.getItem(2));
        assertEquals("Finishing", sections.getItem(3));

        // Position 0 must name an Activity subclass, so the tap takes the startActivity branch and
        // the started intent's component is checked.
        shadowOf(launcher.getListView()).performItemClick(0);
        assertEquals(Youtube187129.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
