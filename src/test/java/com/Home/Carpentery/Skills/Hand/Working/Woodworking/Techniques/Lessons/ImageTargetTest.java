/*
 * Drives ColorFilterImageTarget and ClearingTarget with an ImageView laid out by hand, checking
 * which drawable the view shows and the matrix behind its filter after each call, and that
 * ClearingTarget shares its request with the target it wraps and rejects sizing.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.f.b_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageTargetTest {

    /** A drawable as the image loader hands it over. */
    static class Loaded extends com.bumptech.glide.load.resource.a.b {
        final int width;
        final int height;
        /**
         * The filter, loop count and running flag only record what the target passes in, for the
         * assertions to read back.
         */
        ColorFilter filter;
        int loopCount;
        boolean running;

        Loaded(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override public int getIntrinsicWidth() { return width; }
        @Override public int getIntrinsicHeight() { return height; }
        @Override public void draw(Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter colorFilter) { filter = colorFilter; }
        @Override public ColorFilter getColorFilter() { return filter; }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
        @Override public boolean a() { return false; }
        @Override public void a(int loopCount) { this.loopCount = loopCount; }
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
    }

    private ImageView view;
    private final ColorMatrix grey = new ColorMatrix();

    @Before
    public void setUp() {
        view = new ImageView(Robolectric.buildActivity(Activity.class).setup().get());
        // Saturation 0 turns grey into a greyscale matrix, the one expected on every drawable
        // until the matrix is changed.
        grey.setSaturation(0);
    }

    /**
     * Reads the matrix back from the drawable's filter; a filter of another class fails the cast,
     * and a missing filter fails with NullPointerException.
     */
    private static ColorMatrix matrixOf(Drawable drawable) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) drawable.getColorFilter()).getColorMatrix(matrix);
        return matrix;
    }

    @Test
    public void colorFilterTargetFiltersSquaresStartsAndStops() {
        // At 100 × 200 the view is far from square, and the test expects each drawable below to be
        // shown as passed in, unwrapped.
        view.layout(0, 0, 100, 200);
        ColorFilterImageTarget target = new ColorFilterImageTarget(view, grey);

        ColorDrawable placeholder = new ColorDrawable(0xFF00FF00);
        target.b(placeholder);
        assertSame(placeholder, view.getDrawable());
        assertEquals(grey, matrixOf(placeholder));
        ColorDrawable error = new ColorDrawable(0xFFFF0000);
        // The exception argument is not checked; only the drawable passed with it must reach the
        // view, filtered grey.
        target.a(new Exception(), error);
        assertSame(error, view.getDrawable());
        assertEquals(grey, matrixOf(error));

        Loaded loaded = new Loaded(50, 51);
        target.a((Object) loaded, null);
        assertSame(loaded, view.getDrawable());
        assertEquals(grey, matrixOf(loaded));
        // The target must pass -1 to the drawable's a(int) and start it.
        assertEquals(-1, loaded.loopCount);
        assertTrue(loaded.running);

        ColorMatrix sepia = new ColorMatrix();
        sepia.setScale(1f, 0.9f, 0.7f, 1f);
        target.setColorMatrix(sepia);
        // A new matrix must reach the drawable already shown, not just later ones.
        assertEquals(sepia, matrixOf(loaded));

        // After c() the drawable must be stopped, and after b() it must be running again.
        target.c();
        assertFalse(loaded.running);
        target.b();
        assertTrue(loaded.running);

        // A nearly square image in a nearly square view is drawn squared to the view's width.
        view.layout(0, 0, 100, 104);
        Loaded square = new Loaded(50, 51);
        target.a((Object) square, null);
        // The view must then show a different drawable of the checked type, 100 px on both sides,
        // still carrying the sepia matrix set earlier.
        assertTrue(view.getDrawable() instanceof com.bumptech.glide.f.b.h);
        assertEquals(100, view.getDrawable().getIntrinsicWidth());
        assertEquals(100, view.getDrawable().getIntrinsicHeight());
        assertEquals(sepia, matrixOf(square));
    }

    @Test
    public void clearingTargetSharesTheWrappedRequestAndRefusesSizing() {
        ColorFilterImageTarget wrapped = new ColorFilterImageTarget(view, grey);
        ClearingTarget<Object> clearing = new ClearingTarget<Object>(wrapped);
        b_2 request = new b_2() { };
        clearing.a(request);
        // The request set on the wrapper must be stored in, and read back from, the wrapped
        // target.
        assertSame(request, wrapped.a());
        assertSame(request, clearing.a());

        final int[] size = new int[2];
        try {
            // The callback must get Integer.MIN_VALUE for both sides before the exception, which
            // is why the sizes are checked in the catch block; fail() catches a call that returns
            // normally.
            clearing.a(new com.bumptech.glide.f.b.g() {
                @Override
                public void a(int width, int height) {
                    size[0] = width;
                    size[1] = height;
                }
            });
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(Integer.MIN_VALUE, size[0]);
            assertEquals(Integer.MIN_VALUE, size[1]);
        }
    }
}
