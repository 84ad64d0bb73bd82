/*
 * Paints a scrim drawable over the system-window inset areas around a FrameLayout's children. The
 * scrim is read when the view is inflated. fitSystemWindows then stores the insets and turns
 * drawing on, and draw paints four edge strips after the children. The drawable is the view's
 * callback only while the view is attached.
 */
package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
    private Drawable scrim;
    private Rect insets;
    private InsetsCallback insetsCallback;
    /**
     * One Rect is reused for all four strips on every frame, so each set must be followed by
     * setBounds before the draw.
     */
    private Rect scrimBounds = new Rect();

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Takes the scrim from index 0 of the ScrimInsetsFrameLayout styleable and leaves drawing off
     * until fitSystemWindows supplies insets; a null TypedArray leaves the scrim null.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsFrameLayout, defStyle, 0);
        if(a == null) {
            return;
        } else {
            this.scrim = a.getDrawable(0);
            a.recycle();
            this.setWillNotDraw(true);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        if(this.insets != null && this.scrim != null) {
            int sc = canvas.save();
            // Shifting by the scroll offset keeps the strips at the visible edges while content
            // scrolls; restoreToCount undoes the shift.
            canvas.translate(this.getScrollX(), this.getScrollY());
            // Top and bottom strips span the full width, side strips only the height between them;
            // e.g. 1080x1920 with top 63, bottom 126 and left 0 gives (0,0,1080,63),
            // (0,1794,1080,1920) and an empty left strip (0,63,0,1794).
            this.scrimBounds.set(0, 0, width, this.insets.top);
            this.scrim.setBounds(this.scrimBounds);
            this.scrim.draw(canvas);
            this.scrimBounds.set(0, height - this.insets.bottom, width, height);
            this.scrim.setBounds(this.scrimBounds);
            this.scrim.draw(canvas);
            this.scrimBounds.set(0, this.insets.top, this.insets.left, height - this.insets.bottom);
            this.scrim.setBounds(this.scrimBounds);
            this.scrim.draw(canvas);
            this.scrimBounds.set(width - this.insets.right, this.insets.top, width, height - this.insets.bottom);
            this.scrim.setBounds(this.scrimBounds);
            this.scrim.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        this.insets = new Rect(insets);
        this.setWillNotDraw(this.scrim == null);
        ViewCompat.c(this);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(this.scrim != null) {
            this.scrim.setCallback(this);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(this.scrim != null) {
            this.scrim.setCallback(null);
        }

    }

    public void setOnInsetsCallback(InsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    public interface InsetsCallback {
    }
}
