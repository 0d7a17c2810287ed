/*
 * Combines SwipeRefreshLayout's pull-down refresh with a pull-up load-more for the first ListView
 * child. Both gestures report to one OnRefreshListener: refresh through the parent's callback, and
 * load-more when a touch moves up at least the touch slop while the list's last row is visible.
 * setLoading(true) runs before onLoadMore. The caller must call setLoading(false) when the page
 * arrives, or no further load starts and pull-to-refresh stays disabled.
 */
package com.zenvevan.melvelin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * Pull down to refresh, and pull up at the end of its ListView to load more: onLoadMore is called
 * while no load runs and the page size is positive (callers set -1 after the last page).
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    /**
     * Smallest upward travel, in pixels, that counts as a pull-up.
     */
    private final int touchSlop;
    /**
     * Progress footer added to the list while a page loads.
     */
    private final View footerView;
    private ListView listView;
    private OnRefreshListener listener;
    private boolean loading;
    /**
     * Load-more stays off until a positive value is set.
     */
    private int loadPageSize = -1;
    private float downY;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerView = new ProgressBar(context);
        // The parent's own listener is wired to this class's listener type, so the callback can
        // pass this view.
        super.setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh(this);
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The list is looked up once, after the first layout; until it is found, canLoadMore is
        // false.
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    listView = (ListView) getChildAt(i);
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Down minus current y is positive when the finger moves up: with slop 16, down at
                // 800 and move at 780 gives 20. Because loading is then true, later moves of the
                // same gesture do not fire again.
                if (downY - ev.getY() >= touchSlop && canLoadMore()) {
                    setLoading(true);
                    if (listener != null) listener.onLoadMore(this);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        return !loading && !isRefreshing() && loadPageSize > 0 && listView != null && listView.getAdapter() != null
                && listView.getCount() > 0 && listView.getLastVisiblePosition() == listView.getCount() - 1;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (listView != null) {
            if (loading) {
                listView.addFooterView(footerView);
            } else {
                listView.removeFooterView(footerView);
            }
        }
        // Disabling the layout blocks pull-to-refresh while a page loads.
        setEnabled(!loading);
    }

    public void setLoadPageSize(int loadPageSize) {
        this.loadPageSize = loadPageSize;
    }

    public interface OnRefreshListener {
        void onRefresh(SwipeRefreshView refreshView);

        void onLoadMore(SwipeRefreshView refreshView);
    }
}
