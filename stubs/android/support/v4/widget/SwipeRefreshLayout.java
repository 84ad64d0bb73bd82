package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's SwipeRefreshLayout: a pull down at the top of its content
 * calls the refresh listener; while refreshing it draws a bar at the edge it was pulled from.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface b {
        void a();
    }

    /** -1: pulled down at the top of the content; 1: pulled up at its bottom. */
    protected int pullDirection = -1;
    private b listener;
    private boolean refreshing;
    private float downY;
    private boolean pulled;
    private final Paint indicator = new Paint();

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setColor(0xFF3F7F3F);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(b listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** A pull past the edge: starts refreshing and tells the listener. */
    protected void onPulled() {
        setRefreshing(true);
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled && !refreshing) {
            float distance = (downY - ev.getY()) * pullDirection;
            // This starts refreshing during the move, unlike the support SwipeRefreshLayout, which
            // starts only on release past the distance.
            if (distance > 64 * getResources().getDisplayMetrics().density
                    && getChildCount() > 0 && !canScroll(getChildAt(0), pullDirection)) {
                pulled = true;
                onPulled();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                && canScroll(((ViewGroup) view).getChildAt(0), direction);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            int bar = (int) (4 * getResources().getDisplayMetrics().density);
            int top = pullDirection < 0 ? 0 : getHeight() - bar;
            canvas.drawRect(0, top, getWidth(), top + bar, indicator);
        }
    }
}
