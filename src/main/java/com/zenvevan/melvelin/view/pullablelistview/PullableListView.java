package com.zenvevan.melvelin.view.pullablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * A ListView that PullToRefreshLayout may pull down at its top and up at its end.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown(boolean isViewTwo) {
        return getCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean canPullUp() {
        return getCount() == 0 || (getLastVisiblePosition() == getCount() - 1 && getChildAt(getChildCount() - 1) != null
                && getChildAt(getChildCount() - 1).getBottom() <= getMeasuredHeight());
    }
}
