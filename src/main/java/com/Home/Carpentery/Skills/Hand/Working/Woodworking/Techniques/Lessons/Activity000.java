/*
 * Lists section titles and, on a tap, loads the class named at the same position of the class-name
 * array from this package: an Activity is started, and any other class gets runIntent(Context)
 * called on a new instance.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher: lists the app's sections (R.array.activity_000_classes) by title and opens one on a
 * tap: a screen is started, a PDF lesson is run.
 */
public class Activity000 extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.activity_000_titles)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The title and class arrays must line up index by index; if the class array is shorter
        // than the title list, a tap on a missing position throws here.
        String name = getResources().getStringArray(R.array.activity_000_classes)[position];
        try {
            Class<?> section = Class.forName(getClass().getPackage().getName() + "." + name);
            if (Activity.class.isAssignableFrom(section)) {
                startActivity(new Intent(this, section));
            } else {
                section.getMethod("runIntent", Context.class).invoke(section.newInstance(), this);
            }
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is a ReflectiveOperationException, so an exception thrown
            // inside runIntent also ends up here.
            throw new IllegalStateException("Cannot open section " + name, e);
        }
    }
}
