package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's ViewCompat: only the member the app calls, handed on to the
 * platform view.
 */
public final class ViewCompat {

    private ViewCompat() {
    }

    /** Invalidates the view on the next animation frame. */
    public static void c(View view) {
        view.postInvalidateOnAnimation();
    }
}
