/*
 * Sizes the pager to match one page's height. Callers store page views in pageViews, and
 * resetHeight chooses which page counts and forces a new measure pass.
 */
package com.custom.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ScrollViewPager {

    public int currentPage;
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    public int measuredHeight = 0;

    public AutoHeightViewPager(Context context) {
        super(context);
    }


    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes the pager to the page at position from the next layout on. */
    public void resetHeight(int position) {
        currentPage = position;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A page is used only when the map has more entries than currentPage and holds a view
        // under that key. Otherwise the parent's height spec passes through unchanged.
        if (pageViews != null && pageViews.size() > currentPage) {
            View child = pageViews.get(currentPage);
            if (child != null) {
                // An UNSPECIFIED height lets the page report its full content height, for example
                // 840 px, which then becomes an EXACTLY spec of 840 for the pager.
                child.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                measuredHeight = child.getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
