/*
 * A ScrollView that takes a touch gesture away from its children only when the movement is more
 * vertical than horizontal, and that draws no fading edges.
 */
package com.minofen.investasik.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VerticalScrollListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both checks must pass: the base class must want to intercept, and the detector must
        // report a scroll step more vertical than horizontal.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are deltas since the previous scroll callback; for example, dx 2 and
            // dy 10 counts as vertical, while dx 10 and dy 2 does not.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
