package com.zenvevan.melvelin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * A ListView that is as tall as all its items, for use inside a scrolling parent.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
