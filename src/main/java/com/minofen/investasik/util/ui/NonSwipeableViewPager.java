/*
 * A ViewPager that ignores every touch, so pages change only through calls such as setCurrentItem.
 */
package com.minofen.investasik.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user cannot swipe: the screen moves between its pages in code.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves taps and scrolls to the page's own views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never consuming the touch means a drag cannot move the pager.
        return false;
    }
}
