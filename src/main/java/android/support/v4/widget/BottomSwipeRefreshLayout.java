package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-load-more: a pull up past the bottom of its content calls the bottom listener.
 */
public class BottomSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface a_2 {
        void a();
    }

    /** True while a bottom pull's load runs. */
    public boolean b;
    private a_2 bottomListener;

    public BottomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDirection = 1;
    }

    public void setOnBottomRefreshListener(a_2 listener) {
        bottomListener = listener;
    }

    /**
     * Sets b before the listener runs, so the listener already sees a bottom load in progress; b
     * stays true until setRefreshing(false).
     */
    @Override
    protected void onPulled() {
        b = true;
        setRefreshing(true);
        if (bottomListener != null) {
            bottomListener.a();
        }
    }

    /**
     * Any refresh end clears b, including one started from the top.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            b = false;
        }
    }
}
