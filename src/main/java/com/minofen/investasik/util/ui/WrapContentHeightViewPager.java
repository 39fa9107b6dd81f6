/*
 * A ViewPager whose height is the first child's measured height plus the unconstrained height of
 * the current page's fragment view. It first measures normally, then asks the adapter for the
 * current item and measures that fragment's view with no limits. Finally it measures itself again
 * with the sum as an exact height.
 */
package com.minofen.investasik.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int measureViewHeight(View view) {
        // A null view counts as height 0. Both dimensions are left unconstrained, so the width
        // offered by the pager does not affect the result.
        if (view == null) return 0;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no children the pager keeps the result of the normal measure.
        if (getChildCount() <= 0) return;

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        boolean wrap_height = false;
        if (mode == MeasureSpec.AT_MOST) {
            wrap_height = true;
        }

        int width = getMeasuredWidth();
        // This height comes from the first super.onMeasure call, so that call must come before
        // this line.
        int firstChildHeight = getChildAt(0).getMeasuredHeight();

        if (wrap_height) {
            // Parent has told us how big to be. So be it.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        int top = 0;
        try {
            // A null adapter, a page that is not a Fragment, or a fragment without a view is
            // caught by the handler below, which leaves top at 0.
            top = measureViewHeight(((Fragment) getAdapter().instantiateItem(this, getCurrentItem())).getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a first child of 40 pixels and a page view of 300 give an exact height of
        // 340.
        int heightCalculated = firstChildHeight + top;
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(heightCalculated, MeasureSpec.EXACTLY)
        );
    }
}
