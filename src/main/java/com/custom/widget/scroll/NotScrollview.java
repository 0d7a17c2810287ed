package com.custom.widget.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Stands in for the project's missing NotScrollview, written from its callers: the root of the
 * loading-query layouts (*ViewLoadingQuery*Binding). A ScrollView that does not scroll: touches
 * pass through to the views below it and are not taken for scrolling.
 */
public class NotScrollview extends ScrollView {

    public NotScrollview(Context context) {
        super(context);
    }

    public NotScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
