/*
 * Checks that ScrimInsetsFrameLayout and ScrimInsetsLinearLayout, once fitSystemWindows hands them
 * insets, paint the child first and then four scrim strips over the inset edges, and that without
 * an insetForeground attribute they paint only the child. draw lays each layout out at 200x300
 * with one full-size white child and records its drawRect(Rect, Paint) calls, so the expected
 * lists check both the rectangles and their order.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrimInsetsLayoutTest {

    /**
     * Left 10, top 20, right 30, bottom 40: on a 200x300 layout the bottom strip starts at 300 -
     * 40 = 260, the right strip at 200 - 30 = 170, and the side strips run from 20 to 260, between
     * the top and bottom strips.
     */
    private static final Rect INSETS = new Rect(10, 20, 30, 40);
    /** The child's background, then the top, bottom, left and right strips, for a 200x300 layout. */
    private static final List<Rect> SCRIMMED = Arrays.asList(new Rect(0, 0, 200, 300),
            new Rect(0, 0, 200, 20), new Rect(0, 260, 200, 300), new Rect(0, 20, 10, 260), new Rect(170, 20, 200, 260));

    private Activity activity;
    private AttributeSet scrim;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        scrim = Robolectric.buildAttributeSet().addAttribute(R.attr.insetForeground, "#80000000").build();
    }

    /** Lays out the layout with a filled child and gives the rectangles that drawing it paints. */
    private static List<Rect> draw(ViewGroup layout) {
        View child = new View(layout.getContext());
        child.setBackground(new ColorDrawable(0xFFFFFFFF));
        layout.addView(child, new ViewGroup.LayoutParams(200, 300));
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 300);
        final List<Rect> painted = new ArrayList<Rect>();
        // Only drawRect(Rect, Paint) is recorded, which is how the ColorDrawable background
        // reaches the list; a copy is kept in case the caller reuses the Rect.
        layout.draw(new Canvas() {
            @Override
            public void drawRect(Rect r, Paint paint) {
                painted.add(new Rect(r));
            }
        });
        return painted;
    }

    @Test
    public void frameLayoutPaintsTheScrimOverTheInsetStrips() {
        ScrimInsetsFrameLayout layout = new ScrimInsetsFrameLayout(activity, scrim);
        // A fresh Rect is passed so INSETS stays unchanged whatever the layout does with its
        // argument.
        assertTrue(layout.fitSystemWindows(new Rect(INSETS)));
        assertEquals(SCRIMMED, draw(layout));

        ScrimInsetsFrameLayout plain = new ScrimInsetsFrameLayout(activity, Robolectric.buildAttributeSet().build());
        assertTrue(plain.fitSystemWindows(new Rect(INSETS)));
        // Without insetForeground the frame layout keeps willNotDraw, and only the child's
        // background is painted.
        assertTrue(plain.willNotDraw());
        assertEquals(Collections.singletonList(SCRIMMED.get(0)), draw(plain));
    }

    @Test
    public void linearLayoutPaintsTheScrimOverTheInsetStrips() {
        ScrimInsetsLinearLayout layout = new ScrimInsetsLinearLayout(activity, scrim);
        assertTrue(layout.fitSystemWindows(new Rect(INSETS)));
        assertEquals(SCRIMMED, draw(layout));

        ScrimInsetsLinearLayout plain = new ScrimInsetsLinearLayout(activity, Robolectric.buildAttributeSet().build());
        assertTrue(plain.fitSystemWindows(new Rect(INSETS)));
        assertEquals(Collections.singletonList(SCRIMMED.get(0)), draw(plain));
    }
}
